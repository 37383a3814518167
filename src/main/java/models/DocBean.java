package models;

import java.util.List;

/**
 * E-library documents of a subject held under the key "Table".
 */
public class DocBean {

    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> Table) {
        this.Table = Table;
    }

    /**
     * One document; documentname is its URL.
     */
    public static class TableBean {
        private String title;
        private String documentname;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDocumentname() {
            return documentname;
        }

        public void setDocumentname(String documentname) {
            this.documentname = documentname;
        }
    }
}
