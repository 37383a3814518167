/*
 * One message of a group chat: the text, when it was added, the sender's full name and an
 * attachment location, all as strings.
 */
package models;

/**
 * One message of a subject group; filenames is the attachment URL or "".
 */
public class GroupMessageBean {

    private String groupmsg;
    private String addedon;
    private String fullname;
    /**
     * An empty string means there is no attachment. Test for emptiness as well as null before
     * showing or opening a file.
     */
    private String filenames;

    public String getGroupmsg() {
        return groupmsg;
    }

    public void setGroupmsg(String groupmsg) {
        this.groupmsg = groupmsg;
    }

    public String getAddedon() {
        return addedon;
    }

    public void setAddedon(String addedon) {
        this.addedon = addedon;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getFilenames() {
        return filenames;
    }

    public void setFilenames(String filenames) {
        this.filenames = filenames;
    }
}
