/*
 * Wraps a gallery answer whose image list sits under the capitalised key Table, which is why the
 * field itself is named Table. Each TableBean carries an album id and name, a title and the image
 * location that FullScreenImageAdapter loads.
 */
package models;

import java.io.Serializable;
import java.util.List;

/**
 * Images of the gallery held under the key "Table".
 */
public class GalleryListBean {

    /**
     * Null until set; getTable returns this same list reference rather than a copy.
     */
    private List<TableBean> Table;

    public List<TableBean> getTable() {
        return Table;
    }

    public void setTable(List<TableBean> Table) {
        this.Table = Table;
    }

    /**
     * One image; Serializable because the list is passed to the full-screen viewer in an Intent.
     */
    public static class TableBean implements Serializable {
        private String albumid;
        private String albumname;
        private String title;
        /**
         * Image location as given. FullScreenImageAdapter trims it and turns backslashes into
         * slashes and spaces into %20 before loading.
         */
        private String imagename;

        public String getAlbumid() {
            return albumid;
        }

        public void setAlbumid(String albumid) {
            this.albumid = albumid;
        }

        public String getAlbumname() {
            return albumname;
        }

        public void setAlbumname(String albumname) {
            this.albumname = albumname;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImagename() {
            return imagename;
        }

        public void setImagename(String imagename) {
            this.imagename = imagename;
        }
    }
}
