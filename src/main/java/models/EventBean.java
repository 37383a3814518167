/*
 * Read-only record of one event's name, date, time and inviter, all held as text. It has no
 * setters, so the fields are filled without calling any method of this class.
 */
package models;

/**
 * One school event of mobile_GetEvents.
 */
public class EventBean {

    private String eventname;
    private String eventdate;
    private String eventtime;
    private String invitedby;

    public String getEventname() {
        return eventname;
    }

    public String getEventdate() {
        return eventdate;
    }

    public String getEventtime() {
        return eventtime;
    }

    public String getInvitedby() {
        return invitedby;
    }
}
