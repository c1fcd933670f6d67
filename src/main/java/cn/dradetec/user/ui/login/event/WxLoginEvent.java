/*
 * Immutable holder: the code is set once by the constructor, may be null, and is only read back
 * afterwards.
 */
package cn.dradetec.user.ui.login.event;

/**
 * Carries the code of a granted WeChat login from the WeChat callback to the login page.
 */
public class WxLoginEvent {

    private String code;

    public WxLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
