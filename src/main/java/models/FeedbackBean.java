/*
 * Carries feedback in both directions. Setters fill the ids, the text and an optional attached
 * file for sending, while getters read back the text, the time it was added and the reply.
 */
package models;

/**
 * A parent's feedback: sent to mobile_SendFeedback, and listed with the school's reply by
 * mobile_GetFeedback.
 */
public class FeedbackBean {

    private String schoolid;
    private String studentid;
    private String branchid;
    private String yearid;
    private String feedback;
    private String filename;
    /**
     * File contents as a string, paired with filename; this class offers a setter for it but no
     * getter.
     */
    private String filedata;
    /**
     * addedon and reply have getters only, so they come from the answer and no method here sets
     * them.
     */
    private String addedon;
    private String reply;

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

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFiledata(String filedata) {
        this.filedata = filedata;
    }

    public String getAddedon() {
        return addedon;
    }

    public String getReply() {
        return reply;
    }
}
