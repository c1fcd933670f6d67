/*
 * Holds a version check reply: an int code and a nested Data with the version, the forced-update
 * flag and the download address.
 */
package cn.dradetec.user.model.bean;

/**
 * The app version reply: code 1 when data holds the newest version.
 */
public class UpdateBean {

    /**
     * A primitive that defaults to 0; read data only when code is 1, since data stays null when it
     * was never set.
     */
    private int code;
    private Data data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * isUpdate tells a forced update.
     */
    public static class Data {

        private String version;
        private boolean isUpdate;
        private String download;

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        /**
         * The getter is getIsUpdate rather than isUpdate, and the field is a primitive that
         * defaults to false, so a missing flag reads as not forced.
         */
        public boolean getIsUpdate() {
            return isUpdate;
        }

        public void setIsUpdate(boolean isUpdate) {
            this.isUpdate = isUpdate;
        }

        public String getDownload() {
            return download;
        }

        public void setDownload(String download) {
            this.download = download;
        }
    }
}
