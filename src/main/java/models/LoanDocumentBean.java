/*
 * Describes a document tied to a loan through docid and loanid, with its name, file name and file
 * contents. It also carries a selected flag for the list's checked state.
 */
package models;

/**
 * One document attached to a loan application; selected is the checked state in the list.
 */
public class LoanDocumentBean {

    private int docid;
    private int loanid;
    private String docname;
    private String filename;
    /**
     * File contents as text; it can be set, but this class has no getter for it.
     */
    private String filedata;
    /**
     * False on every new instance, so a freshly built list shows nothing checked until setSelected
     * is called.
     */
    private boolean selected;

    public int getDocid() {
        return docid;
    }

    public void setDocid(int docid) {
        this.docid = docid;
    }

    public int getLoanid() {
        return loanid;
    }

    public void setLoanid(int loanid) {
        this.loanid = loanid;
    }

    public String getDocname() {
        return docname;
    }

    public void setDocname(String docname) {
        this.docname = docname;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public void setFiledata(String filedata) {
        this.filedata = filedata;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
