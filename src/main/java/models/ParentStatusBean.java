/*
 * Request and answer in one object for the account status check. The caller fills the school,
 * plan, student, branch, year and password fields, and reads result and todaysDate back. Every
 * field is a string, the date included.
 */
package models;

/**
 * Account status request and answer: result tells whether the account is active and todaysDate is the server date (yyyy-MM-dd).
 */
public class ParentStatusBean {

    private String schoolid;
    private String planID;
    /**
     * Null on a fresh instance, so read it only after the answer has filled it.
     */
    private String result;
    private String studentid;
    private String branchid;
    private String yearid;
    private String password;
    /**
     * Server date as yyyy-MM-dd text. PickDateClass.convertDate("yyyy-MM-dd", "dd/MM/yyyy", value)
     * reorders it, and returns it unchanged if it does not parse.
     */
    private String todaysDate;

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getPlanID() {
        return planID;
    }

    public void setPlanID(String planID) {
        this.planID = planID;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getBranchid() {
        return branchid;
    }

    public void setBranchid(String branchid) {
        this.branchid = branchid;
    }

    public String getYearid() {
        return yearid;
    }

    public void setYearid(String yearid) {
        this.yearid = yearid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getTodaysDate() {
        return todaysDate;
    }

    public void setTodaysDate(String todaysDate) {
        this.todaysDate = todaysDate;
    }
}
