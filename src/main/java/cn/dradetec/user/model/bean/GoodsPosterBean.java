/*
 * Wraps a single address string with no checks, so url stays null until set.
 */
package cn.dradetec.user.model.bean;

/**
 * Share poster of a goods item (share_links/getGoodsPoster): the picture's address.
 */
public class GoodsPosterBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
