package models;

/**
 * Unread count of one module; the server sends one entry per module in a fixed order.
 */
public class NotificationCountBean {

    private int notificationCount;

    public int getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }
}
