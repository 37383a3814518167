/*
 * Holds one page of a student's timeline: the student's name and picture, a report date, the total
 * page count, and the list of LstBean entries for that page. Each entry is a flat record of
 * activity fields: ids, name and text, icon, rating strings, attachment, times, who added it, a
 * file or text type, and seen and like flags. The class has only getters and setters; nothing here
 * parses or checks the values.
 */
package models;

import java.util.List;

public class TimeLineParent {


    /**
     * total_pagecount : 2
     */

    private int total_pagecount;
    private String studentname;
    private String studentpic;
    private String reportdate;
    private List<LstBean> lst;

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getStudentpic() {
        return studentpic;
    }

    public void setStudentpic(String studentpic) {
        this.studentpic = studentpic;
    }

    public String getReportdate() {
        return reportdate;
    }

    public void setReportdate(String reportdate) {
        this.reportdate = reportdate;
    }

    /**
     * An int, so it reads as 0 when the value was never set.
     */
    public int getTotal_pagecount() {
        return total_pagecount;
    }

    public void setTotal_pagecount(int total_pagecount) {
        this.total_pagecount = total_pagecount;
    }

    /**
     * Exposed as getList and setList even though the field is named lst, so the property name
     * callers see differs from the field name.
     */
    public List<LstBean> getList() {
        return lst;
    }

    /**
     * Stores the caller's list reference directly, so later changes the caller makes to that list
     * show through getList.
     */
    public void setList(List<LstBean> lst) {
        this.lst = lst;
    }

    /**
     * One timeline entry. Every field is a String except isseen, which is an int, so
     * numeric-looking values such as activityid and TemplateId stay as text and must be parsed by
     * the caller where numbers are needed.
     */
    public static class LstBean {


        /**
         * Food_Percentage : 5
         * time : 1-13-2017 0:0:0
         * activityid : 1
         * TemplateId : 14
         * activityname : Test
         * activitytext : Test Important subject Testing Important subject Testing Important subject Testing Important subject Testing Important subject Testing Important subject Testing Important subject Testing Important subject Testing Important subject Testing Important subject Testing Important subject Testing Important subject Testing Important subject Testing Important subject Testing Important subject Testing Important subject
         * rating_count : 5;5;5;5;5;5
         * WakeupTime : 5:0 AM
         */

        private String Food_Percentage;
        /**
         * Date and time held as one string, shaped like the sample above; nothing here parses it.
         */
        private String time;
        private String activityid;
        private String TemplateId;
        private String activityname;
        private String activitytext;
        private String icon;
        /**
         * Kept as a single raw string; as the sample above shows, it can hold several values
         * separated by semicolons, and nothing here splits them.
         */
        private String rating_count;
        private String rating_img;
        private String attachment;
        /**
         * Stored as text in the sample's form, where minutes are not zero-padded, so its length
         * varies.
         */
        private String WakeupTime;
        private String addedby;
        private String file_text_type;
        /**
         * Unlike the String islike below, this flag is an int, so an entry where it was never set
         * reads as 0.
         */
        private int isseen;
        private String islike;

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

        public String getActivityid() {
            return activityid;
        }

        public void setActivityid(String activityid) {
            this.activityid = activityid;
        }

        public String getActivityname() {
            return activityname;
        }

        public void setActivityname(String activityname) {
            this.activityname = activityname;
        }

        public String getActivitytext() {
            return activitytext;
        }

        public void setActivitytext(String activitytext) {
            this.activitytext = activitytext;
        }

        public String getFile_text_type() {
            return file_text_type;
        }

        public void setFile_text_type(String file_text_type) {
            this.file_text_type = file_text_type;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getRating_img() {
            return rating_img;
        }

        public void setRating_img(String rating_img) {
            this.rating_img = rating_img;
        }

        public String getIslike() {
            return islike;
        }

        public void setIslike(String islike) {
            this.islike = islike;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getWakeupTime() {
            return WakeupTime;
        }

        public void setWakeupTime(String WakeupTime) {
            this.WakeupTime = WakeupTime;
        }

        public String getRating_count() {
            return rating_count;
        }

        public void setRating_count(String rating_count) {
            this.rating_count = rating_count;
        }

        public String getAttachment() {
            return attachment;
        }

        public void setAttachment(String attachment) {
            this.attachment = attachment;
        }

        public String getTemplateId() {
            return TemplateId;
        }

        public void setTemplateId(String TemplateId) {
            this.TemplateId = TemplateId;
        }

        public String getFood_Percentage() {
            return Food_Percentage;
        }

        public void setFood_Percentage(String Food_Percentage) {
            this.Food_Percentage = Food_Percentage;
        }
    }
}
