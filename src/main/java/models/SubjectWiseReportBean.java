/*
 * Wraps a list of per-subject attendance rows under a single Table property. Each row holds a
 * subject name, an attendance date and status, an added-on value and an invalid date, all as
 * strings.
 */
package models;

import java.util.List;

public class SubjectWiseReportBean {


    /**
     * SubjectName : maths
     * AttendanceDate : 1-11-2016
     * AttendanceStatus : absent
     */

    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> Table) {
        this.Table = Table;
    }

    public static class TableBean {
        private String SubjectName;
        private String AttendanceDate;
        private String AttendanceStatus;
        private String AddedOn;
        /**
         * This is the only field with an initial value. Because it starts as an empty string,
         * getInvalidDate returns non-null until setInvalidDate is given null, while the other
         * getters return null until they are set.
         */
        private String InvalidDate = "";

        public String getAttendanceDate() {
            return AttendanceDate;
        }

        public void setAttendanceDate(String attendanceDate) {
            AttendanceDate = attendanceDate;
        }

        public String getInvalidDate() {
            return InvalidDate;
        }

        public void setInvalidDate(String invalidDate) {
            InvalidDate = invalidDate;
        }

        public String getAddedOn() {
            return AddedOn;
        }

        public void setAddedOn(String addedOn) {
            AddedOn = addedOn;
        }

        public String getAttendanceStatus() {
            return AttendanceStatus;
        }

        public void setAttendanceStatus(String AttendanceStatus) {
            this.AttendanceStatus = AttendanceStatus;
        }

        public String getSubjectName() {
            return SubjectName;
        }

        public void setSubjectName(String SubjectName) {
            this.SubjectName = SubjectName;
        }
    }
}
