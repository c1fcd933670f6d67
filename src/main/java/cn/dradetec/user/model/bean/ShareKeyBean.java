/*
 * Pairs a user id with a share key as two plain text fields, each with a getter and a setter and
 * nothing else.
 */
package cn.dradetec.user.model.bean;

/**
 * The share key of the user who shares a goods.
 */
public class ShareKeyBean {

    private String user_id;
    private String key;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
