/*
 * Serves as both request and answer for push registration. The caller sets the school and student
 * ids and the device token, type and unique id, then reads result back.
 */
package models;

/**
 * Push registration of this device for a student; the server answers with result "success".
 */
public class GcmBean {

    private String schoolid;
    private String studentid;
    /**
     * When Gson turns this object into JSON, as CreateGson does, the field name becomes the key,
     * so renaming deviceTokan changes the key sent.
     */
    private String deviceTokan;
    private String devicetype;
    private String deviceUniqueId;
    /**
     * Null on a fresh instance; only the answer fills it, and the caller compares it with
     * "success".
     */
    private String result;

    public String getSchoolid() {
        return schoolid;
    }

    public void setSchoolid(String schoolid) {
        this.schoolid = schoolid;
    }

    public String getStudentid() {
        return studentid;
    }

    public void setStudentid(String studentid) {
        this.studentid = studentid;
    }

    public String getDeviceTokan() {
        return deviceTokan;
    }

    public void setDeviceTokan(String deviceTokan) {
        this.deviceTokan = deviceTokan;
    }

    public String getDevicetype() {
        return devicetype;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }

    public String getDeviceUniqueId() {
        return deviceUniqueId;
    }

    public void setDeviceUniqueId(String deviceUniqueId) {
        this.deviceUniqueId = deviceUniqueId;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
