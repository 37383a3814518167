/*
 * Profile of the signed-in student: first, middle and last name, mother's name and primary mobile,
 * each a string with a plain getter and setter.
 */
package models;

/**
 * Profile of the signed-in student.
 */
public class StudentProfileBean {

    /**
     * Name parts are kept separate, so a display name must be joined by the caller. Any part may
     * be null, for example a missing middlename, and should be skipped when joining.
     */
    private String firstname;
    private String middlename;
    private String lastname;
    private String mothername;
    private String primarymobile;

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getMiddlename() {
        return middlename;
    }

    public void setMiddlename(String middlename) {
        this.middlename = middlename;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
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
