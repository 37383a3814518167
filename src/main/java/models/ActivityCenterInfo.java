/*
 * Holds one activity entry for display: identifiers, text, student details, rating, attachment and
 * flag values, each with a plain getter and setter and no validation. Nearly every value, counts
 * and percentages included, is stored as a String, so any numeric use is left to the caller to
 * parse. Only isseen is an int.
 */
package models;

public class ActivityCenterInfo {
    private String ActivityId;
    /**
     * Starts as an empty string, unlike every other String field here, which starts as null. So
     * getDate returns "" until setDate is called, and setDate(null) still makes it null.
     */
    private String Date = "";
    private String Time;
    private String ActivityText;
    private String ActivityName;
    private String StudentName;
    private String StudentPic;
    private String TemplateId;
    /**
     * Kept as text rather than a boolean; the class limits it to no set of values and returns
     * exactly what the setter received.
     */
    private String IsLike;
    private String wakeupTime;
    /**
     * A count held as a String. Parsing it with Integer.parseInt throws NumberFormatException on
     * null or non-digit text, and this class does nothing to prevent that.
     */
    private String TotalPageCount;
    private String Rating_Count;
    private String Icon;
    private String Food_Percentage;
    private String File_text_type;
    private String Attachment;
    private String IsOnlyDate;
    private String addedby;

    public String getAddedby() {
        return addedby;
    }

    public void setAddedby(String addedby) {
        this.addedby = addedby;
    }

    public int getIsseen() {
        return isseen;
    }

    public void setIsseen(int isseen) {
        this.isseen = isseen;
    }

    /**
     * Declared below its accessors, which Java allows; as an int it reads 0 when never set.
     */
    private int isseen;


    public String getFood_Percentage() {
        return Food_Percentage;
    }

    public void setFood_Percentage(String food_Percentage) {
        Food_Percentage = food_Percentage;
    }

    public String getFile_text_type() {
        return File_text_type;
    }

    public void setFile_text_type(String file_text_type) {
        File_text_type = file_text_type;
    }

    public String getAttachment() {
        return Attachment;
    }

    public void setAttachment(String attachment) {
        Attachment = attachment;
    }

    public String getIsOnlyDate() {
        return IsOnlyDate;
    }

    public void setIsOnlyDate(String isOnlyDate) {
        IsOnlyDate = isOnlyDate;
    }

    public String getActivityName() {
        return ActivityName;
    }

    public void setActivityName(String activityName) {
        ActivityName = activityName;
    }

    public String getStudentPic() {
        return StudentPic;
    }

    public void setStudentPic(String studentPic) {
        StudentPic = studentPic;
    }

    public String getActivityId() {
        return ActivityId;
    }

    public void setActivityId(String activityId) {
        ActivityId = activityId;
    }

    public String getTotalPageCount() {
        return TotalPageCount;
    }

    public void setTotalPageCount(String totalPageCount) {
        TotalPageCount = totalPageCount;
    }

    public String getActivityText() {
        return ActivityText;
    }

    public void setActivityText(String activityText) {
        ActivityText = activityText;
    }

    public String getIsLike() {
        return IsLike;
    }

    public void setIsLike(String isLike) {
        IsLike = isLike;
    }

    public String getRating_Count() {
        return Rating_Count;
    }

    public void setRating_Count(String rating_Count) {
        Rating_Count = rating_Count;
    }

    public String getTemplateId() {
        return TemplateId;
    }

    public void setTemplateId(String templateId) {
        TemplateId = templateId;
    }

    public String getStudentName() {
        return StudentName;
    }

    public void setStudentName(String studentName) {
        StudentName = studentName;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String time) {
        Time = time;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }
    public String getWakeupTime() {
        return wakeupTime;
    }

    public void setWakeupTime(String wakeupTime) {
        this.wakeupTime = wakeupTime;
    }
}
