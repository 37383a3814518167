/*
 * Wraps a student's alert list stored under the key Table. Each TableBean carries an int id, the
 * comment, its category, who posted it, when it was added and a seen flag kept as text.
 */
package models;

import java.util.List;

/**
 * Alerts for a student held under the key "Table".
 */
public class StudentAlertBean {

    /**
     * Null until set; the getter hands back this list itself rather than a copy.
     */
    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> Table) {
        this.Table = Table;
    }

    /**
     * One alert; isseen is "0" while unread.
     */
    public static class TableBean {
        /**
         * An int, so an alert sent without an id reads as 0.
         */
        private int alertid;
        private String comment;
        private String categoryname;
        private String postedBy;
        /**
         * Time added, kept as text in whatever format the sender used.
         */
        private String addedOn1;
        /**
         * Seen flag as a string, "0" while unread. Use "0".equals(isseen) so that a null value
         * does not throw.
         */
        private String isseen;

        public int getAlertid() {
            return alertid;
        }

        public void setAlertid(int alertid) {
            this.alertid = alertid;
        }

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCategoryname() {
            return categoryname;
        }

        public void setCategoryname(String categoryname) {
            this.categoryname = categoryname;
        }

        public String getPostedBy() {
            return postedBy;
        }

        public void setPostedBy(String postedBy) {
            this.postedBy = postedBy;
        }

        public String getAddedOn1() {
            return addedOn1;
        }

        public void setAddedOn1(String addedOn1) {
            this.addedOn1 = addedOn1;
        }

        public String getIsseen() {
            return isseen;
        }

        public void setIsseen(String isseen) {
            this.isseen = isseen;
        }
    }
}
