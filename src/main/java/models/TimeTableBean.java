/*
 * Read-only timetable period: day, period, time, subject and teacher as strings. There are getters
 * only, so the fields are filled directly.
 */
package models;

/**
 * One period of the class time table.
 */
public class TimeTableBean {

    private String day;
    private String period;
    private String time;
    private String subjectname;
    private String teachername;

    public String getDay() {
        return day;
    }

    public String getPeriod() {
        return period;
    }

    public String getTime() {
        return time;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public String getTeachername() {
        return teachername;
    }
}
