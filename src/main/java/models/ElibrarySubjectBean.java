/*
 * Pairs a numeric subject id with its display name through plain accessors; the id stays 0 and the
 * name null until set.
 */
package models;

/**
 * One e-library subject of the school.
 */
public class ElibrarySubjectBean {

    private int subjectid;
    private String subjectname;

    public int getSubjectid() {
        return subjectid;
    }

    public void setSubjectid(int subjectid) {
        this.subjectid = subjectid;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }
}
