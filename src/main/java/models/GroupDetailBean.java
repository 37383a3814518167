/*
 * Describes one subject communication group: its id and name, the subject's id and name, a status
 * code and the count of unread messages. The numeric fields are ints, so a missing value reads as
 * 0, never null.
 */
package models;

/**
 * One subject communication group with its unread message count.
 */
public class GroupDetailBean {

    private int groupid;
    private String groupname;
    private int subjectid;
    private String subjectname;
    /**
     * Plain int whose meaning comes from the server. 0 is also what an unset instance returns, so
     * 0 cannot be told apart from "not sent".
     */
    private int status;
    private int notificationCount;

    public int getGroupid() {
        return groupid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public String getGroupname() {
        return groupname;
    }

    public void setGroupname(String groupname) {
        this.groupname = groupname;
    }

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
