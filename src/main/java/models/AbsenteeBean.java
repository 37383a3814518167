/*
 * Holds an absence request: school, student, branch and year ids plus a date range and reason, all
 * as strings. It has setters and no getters. No value is checked or converted, so formats are
 * whatever the caller passes.
 */
package models;

/**
 * Absence report sent to mobile_SaveAbsentee.
 */
public class AbsenteeBean {

    private String schoolid;
    private String studentid;
    private String branchid;
    private String yearid;
    private String fromdate;
    private String todate;
    private String reason;

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public void setBranchid(String branchid) {
        this.branchid = branchid;
    }

    public void setYearid(String yearid) {
        this.yearid = yearid;
    }

    public void setFromdate(String fromdate) {
        this.fromdate = fromdate;
    }

    public void setTodate(String todate) {
        this.todate = todate;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
