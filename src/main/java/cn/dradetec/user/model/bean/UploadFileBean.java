/*
 * Holds two forms of an uploaded file's location as text, path and url, each with a getter and a
 * setter and nothing else.
 */
package cn.dradetec.user.model.bean;

/**
 * An uploaded file: its path on the server and its full url.
 */
public class UploadFileBean {

    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
