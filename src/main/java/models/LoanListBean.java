/*
 * Holds the summary of one loan for a list: ids, name, type, amount, purpose, status, disbursed
 * amount and the Addedon text, each with a plain getter and setter. Unlike LoanDetailsBean, it
 * does not implement Serializable, so it cannot be passed as a Serializable value.
 */
package models;

public class LoanListBean
{

    private int loanid;
    private int studentid;
    private String fullname;
    private int loantypeid;
    private String loanamount;
    private String loanpurpose;
    private String loanstatus;
    private String disbursedamount;

    public String getAddedon() {
        return Addedon;
    }

    public void setAddedon(String addedon) {
        Addedon = addedon;
    }

    /**
     * Capitalised, unlike the fields around it; its accessors are getAddedon and setAddedon. Like
     * the other Strings it is null until set, while the int ids read 0.
     */
    private  String Addedon;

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

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public int getLoantypeid() {
        return loantypeid;
    }

    public void setLoantypeid(int loantypeid) {
        this.loantypeid = loantypeid;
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

    public String getLoanstatus() {
        return loanstatus;
    }

    public void setLoanstatus(String loanstatus) {
        this.loanstatus = loanstatus;
    }

    public String getDisbursedamount() {
        return disbursedamount;
    }

    public void setDisbursedamount(String disbursedamount) {
        this.disbursedamount = disbursedamount;
    }
}
