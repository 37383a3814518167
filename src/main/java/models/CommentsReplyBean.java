package models;

import java.util.List;

/**
 * Images of a comment reply held under the key "Table".
 */
public class CommentsReplyBean {

    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> Table) {
        this.Table = Table;
    }

    /**
     * One image; imagename is its URL.
     */
    public static class TableBean {
        private String imagename;

        public String getImagename() {
            return imagename;
        }

        public void setImagename(String imagename) {
            this.imagename = imagename;
        }
    }
}
