/*
 * Wraps a list of per-day attendance rows in the field Table. Each TableBean holds a date, a
 * status and an added-on time as plain strings. Setters store references without copying or
 * checking, so getTable returns the same list that was set, or null if none was.
 */
package models;

import java.util.List;

/**
 * Attendance days held under the key "Table".
 */
public class AttendanceBean {

    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> Table) {
        this.Table = Table;
    }

    /**
     * One day; attendanceStatus is Absent, present, holiday or sunday.
     */
    public static class TableBean {
        /**
         * Dates and status are kept as strings; nothing here parses or validates them.
         */
        private String attendanceDate;
        private String attendanceStatus;
        private String addedOn;

        public String getAttendanceDate() {
            return attendanceDate;
        }

        public void setAttendanceDate(String attendanceDate) {
            this.attendanceDate = attendanceDate;
        }

        public String getAttendanceStatus() {
            return attendanceStatus;
        }

        public void setAttendanceStatus(String attendanceStatus) {
            this.attendanceStatus = attendanceStatus;
        }

        public String getAddedOn() {
            return addedOn;
        }

        public void setAddedOn(String addedOn) {
            this.addedOn = addedOn;
        }
    }
}
