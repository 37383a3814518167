/*
 * Marks for one test: test name, subject, marks obtained, maximum and date, all held as strings.
 */
package models;

/**
 * Marks of one test.
 */
public class TestMarkBean {

    private String testname;
    private String subjectname;
    /**
     * Marks and outof are text, so a percentage needs parsing first; for example, 18 of 25 gives
     * 72. Non-numeric text or an outof of 0 must be handled by the caller.
     */
    private String marks;
    private String outof;
    private String testdate;

    public String getTestname() {
        return testname;
    }

    public void setTestname(String testname) {
        this.testname = testname;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getMarks() {
        return marks;
    }

    public void setMarks(String marks) {
        this.marks = marks;
    }

    public String getOutof() {
        return outof;
    }

    public void setOutof(String outof) {
        this.outof = outof;
    }

    public String getTestdate() {
        return testdate;
    }

    public void setTestdate(String testdate) {
        this.testdate = testdate;
    }
}
