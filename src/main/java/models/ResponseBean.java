/*
 * Holds the fields of one student record as plain properties: the student's identity, the parents'
 * names and primary mobile number, the academic year, class and division with their ids and names,
 * plan and loan ids, and a message and result string. It has no logic beyond a getter and setter
 * for each field.
 */
package models;

public class ResponseBean {


    /**
     * studentid : 2
     * Message : message
     * yearid : 1
     * classid : 1
     * planid : 0
     * classname : Std 5
     * divisionid : 1
     * divisionname : A
     * loanid : 1
     * result : 1
     */
    private int studentid;
    /**
     * Unlike the other fields, this one is capitalized, yet its accessors are getMessage and
     * setMessage; setMessage can assign it without "this." because the lowercase parameter doesn't
     * shadow it.
     */
    private String Message;
    private String studentname;
    private String fathername;
    private String mothername;
    /**
     * Held as a String, so the number is kept exactly as it was set, including any leading zeros
     * or a plus sign.
     */
    private String primarymobile;
    /**
     * The id fields are int, so any id never set reads as 0, while String fields never set read as
     * null.
     */
    private int yearid;
    private int classid;
    private int planid;
    private String classname;
    private int divisionid;
    private String divisionname;
    private int loanid;
    /**
     * Kept as a String even though the sample value above is 1, so a caller must compare it as
     * text, not as a number.
     */
    private String result;

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public int getYearid() {
        return yearid;
    }

    public void setYearid(int yearid) {
        this.yearid = yearid;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getPlanid() {
        return planid;
    }

    public void setPlanid(int planid) {
        this.planid = planid;
    }

    public String getDivisionname() {
        return divisionname;
    }

    public void setDivisionname(String divisionname) {
        this.divisionname = divisionname;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public int getDivisionid() {
        return divisionid;
    }

    public void setDivisionid(int divisionid) {
        this.divisionid = divisionid;
    }

    public int getLoanid() {
        return loanid;
    }

    public void setLoanid(int loanid) {
        this.loanid = loanid;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getFathername() {
        return fathername;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public String getMothername() {
        return mothername;
    }

    public void setMothername(String mothername) {
        this.mothername = mothername;
    }

    public String getPrimarymobile() {
        return primarymobile;
    }

    public void setPrimarymobile(String primarymobile) {
        this.primarymobile = primarymobile;
    }


}
