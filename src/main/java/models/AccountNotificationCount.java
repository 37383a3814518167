/*
 * Pairs a student id with a notification count in a plain mutable holder; the count reads 0 and
 * the id null until they are set.
 */
package models;

public class AccountNotificationCount {

    private int NotificationCounts;
    private String studentId;


    public int getNotificationCounts() {
        return NotificationCounts;
    }

    public void setNotificationCounts(int notificationCounts) {
        NotificationCounts = notificationCounts;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

}
