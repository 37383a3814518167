/*
 * Carries the full details of one loan application: ids; the student's and parents' names and
 * contacts; school details; the amount and purpose; bank fields; status; and the disbursed amount.
 * Each value has a plain getter and setter with no checks. Because the class implements
 * Serializable, a whole instance can be written out as one object, for example as a Serializable
 * extra in a Bundle.
 */
package models;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure. Adding or
 * renaming a field changes that value, and older serialized copies then fail to deserialize with
 * InvalidClassException.
 */
public class LoanDetailsBean implements Serializable
{
    /**
     * The id fields are ints and read 0 when never set, so a real 0 cannot be told apart from a
     * missing id.
     */
    private int loanid;
    private int studentid;
    private int loantypeid;
    private int schooltypeid;
    private String fullname;

    public int getLoanid() {
        return loanid;
    }

    public void setLoanid(int loanid) {
        this.loanid = loanid;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public int getLoantypeid() {
        return loantypeid;
    }

    public void setLoantypeid(int loantypeid) {
        this.loantypeid = loantypeid;
    }

    public int getSchooltypeid() {
        return schooltypeid;
    }

    public void setSchooltypeid(int schooltypeid) {
        this.schooltypeid = schooltypeid;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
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

    public String getParentaddress() {
        return parentaddress;
    }

    public void setParentaddress(String parentaddress) {
        this.parentaddress = parentaddress;
    }

    public String getParentemailid() {
        return parentemailid;
    }

    public void setParentemailid(String parentemailid) {
        this.parentemailid = parentemailid;
    }

    public String getParentmobile() {
        return parentmobile;
    }

    public void setParentmobile(String parentmobile) {
        this.parentmobile = parentmobile;
    }

    public int getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(int schoolid) {
        this.schoolid = schoolid;
    }

    public String getSchoolname() {
        return schoolname;
    }

    public void setSchoolname(String schoolname) {
        this.schoolname = schoolname;
    }

    public String getSchoolemailid() {
        return schoolemailid;
    }

    public void setSchoolemailid(String schoolemailid) {
        this.schoolemailid = schoolemailid;
    }

    public String getSchoolmobileno() {
        return schoolmobileno;
    }

    public void setSchoolmobileno(String schoolmobileno) {
        this.schoolmobileno = schoolmobileno;
    }

    public String getSchooladdress() {
        return schooladdress;
    }

    public void setSchooladdress(String schooladdress) {
        this.schooladdress = schooladdress;
    }

    public String getLoanamount() {
        return loanamount;
    }

    public void setLoanamount(String loanamount) {
        this.loanamount = loanamount;
    }

    public String getLoanpurpose() {
        return loanpurpose;
    }

    public void setLoanpurpose(String loanpurpose) {
        this.loanpurpose = loanpurpose;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getIFSCcode() {
        return IFSCcode;
    }

    public void setIFSCcode(String IFSCcode) {
        this.IFSCcode = IFSCcode;
    }

    public String getAccountno() {
        return accountno;
    }

    public void setAccountno(String accountno) {
        this.accountno = accountno;
    }

    /**
     * These fields sit after the accessors that use them; Java resolves fields wherever they are
     * declared, so their placement does not affect behaviour.
     */
    private String fathername;
    private String mothername;
    private String parentaddress;
    private String parentemailid;
    private String parentmobile;
    private int schoolid;
    private String schoolname;
    private String schoolemailid;
    private String schoolmobileno;
    private String schooladdress;
    /**
     * Amounts are kept as the text they were set with; comparing or adding them needs parsing by
     * the caller.
     */
    private String loanamount;
    private String loanpurpose;
    private String bankname;
    /**
     * The accessors are getIFSCcode and setIFSCcode, following the field's capitals rather than
     * the camel case used by the other members.
     */
    private String IFSCcode;
    private String accountno;

    public String getLoanstatus() {
        return loanstatus;
    }

    public void setLoanstatus(String loanstatus) {
        this.loanstatus = loanstatus;
    }

    /**
     * Like fullname and the other String fields, status and the disbursed amount stay null until
     * set, so code that displays them must allow for null.
     */
    private String loanstatus;

    public String getDisbursedamount() {
        return disbursedamount;
    }

    public void setDisbursedamount(String disbursedamount) {
        this.disbursedamount = disbursedamount;
    }

    private String disbursedamount;
}
