/*
 * Pairs a name with a mobile number as plain text; nothing checks or formats the number, and
 * either may be null.
 */
package cn.dradetec.user.model.bean;

/**
 * A contact picked from the phone book: its name and phone number.
 */
public class MailListItemBean {

    private String name;
    private String mobile;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
