/*
 * Wraps teachers' comments under the key Table. Each TableBean holds a comment id, the staff name,
 * a photo location and the time added.
 */
package models;

import java.util.List;

/**
 * Teachers' comments held under the key "Table".
 */
public class TeacherCommentBean {

    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> Table) {
        this.Table = Table;
    }

    /**
     * One comment; photoURL is "" when the teacher has no photo.
     */
    public static class TableBean {
        /**
         * Has a getter but no setter, so it is filled without going through this class's methods.
         * As an int it reads 0 when absent.
         */
        private int commentid;
        private String staffname;
        /**
         * An empty string means there is no photo, so check for emptiness as well as null before
         * loading an image.
         */
        private String photoURL;
        private String addedon1;

        public int getCommentid() {
            return commentid;
        }

        public String getStaffname() {
            return staffname;
        }

        public void setStaffname(String staffname) {
            this.staffname = staffname;
        }

        public String getPhotoURL() {
            return photoURL;
        }

        public void setPhotoURL(String photoURL) {
            this.photoURL = photoURL;
        }

        public String getAddedon1() {
            return addedon1;
        }

        public void setAddedon1(String addedon1) {
            this.addedon1 = addedon1;
        }
    }
}
