/*
 * Identifies one linked account by student, school, branch and year ids so its unread total can be
 * requested. Every id is a string and null until set.
 */
package models;

/**
 * One linked account whose unread total is asked for.
 */
public class PostStudentId {

    private String studentId;
    private String schoolId;
    private String branchId;
    private String yearId;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }
}
