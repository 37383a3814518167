/*
 * Mirrors one row of the local STUDENT_TABLE for an account linked on this device. It holds ids
 * and names for the student, class, division, school, branch and year, the parents' and last
 * names, the mobile number, and the login name and password. Five int fields carry flags and a
 * count: firstTime, fcmRegister, primaryAccount, status and notificationCount. On a new instance
 * the ints start at 0 and the strings at null, so a half-filled bean must be read with that in
 * mind.
 */
package models;

/**
 * One linked account as stored in the local STUDENT_TABLE.
 */
public class StudentBean {

    /**
     * Ids are strings, not numbers, so compare them with equals; "12" and "012" count as different
     * ids.
     */
    private String studentId;
    private String studentName;
    private String classId;
    private String className;
    private String divisionId;
    private String divisionName;
    private String fatherName;
    private String motherName;
    private String lastName;
    private String mobileNo;
    /**
     * schoolId, branchId, yearId and studentId together identify the account, the same four values
     * PostStudentId carries.
     */
    private String schoolId;
    private String schoolName;
    private String branchId;
    private String branchName;
    private String yearId;
    private String userName;
    /**
     * Password for this account, stored exactly as given.
     */
    private String password;
    /**
     * Int flag that is 0 on a new bean, the same value SharedValues.getIntData returns for a
     * missing key.
     */
    private int firstTime;
    private int fcmRegister;
    /**
     * Int marking the primary account. This class does not stop two beans from holding the same
     * value.
     */
    private int primaryAccount;
    private int status;
    /**
     * Per-account unread total as an int, so 0 means both "none" and "not yet set".
     */
    private int notificationCount;

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(String divisionId) {
        this.divisionId = divisionId;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getMotherName() {
        return motherName;
    }

    public void setMotherName(String motherName) {
        this.motherName = motherName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getBranchId() {
        return branchId;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public String getBranchName() {
        return branchName;
    }

    public void setBranchName(String branchName) {
        this.branchName = branchName;
    }

    public String getYearId() {
        return yearId;
    }

    public void setYearId(String yearId) {
        this.yearId = yearId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getFirstTime() {
        return firstTime;
    }

    public void setFirstTime(int firstTime) {
        this.firstTime = firstTime;
    }

    public int getFcmRegister() {
        return fcmRegister;
    }

    public void setFcmRegister(int fcmRegister) {
        this.fcmRegister = fcmRegister;
    }

    public int getPrimaryAccount() {
        return primaryAccount;
    }

    public void setPrimaryAccount(int primaryAccount) {
        this.primaryAccount = primaryAccount;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
}
