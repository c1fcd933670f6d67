/*
 * Holds one keyword with a plain getter and setter; nothing checks it, so keyword may be null or
 * empty.
 */
package cn.dradetec.user.model.bean;

/**
 * A search history entry; the history is kept as a JSON array of these.
 */
public class SearchLabelBean {

    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
