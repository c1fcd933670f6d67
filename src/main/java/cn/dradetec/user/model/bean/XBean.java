/*
 * Keeps six independent string values for a mobile number, its shown form, a password flag, trace
 * and terminal ids and a url, each with a plain getter and setter and null until set.
 */
package cn.dradetec.user.model.bean;

public class XBean {

    private String mobile;
    private String mobile_show;
    /**
     * Held as text, not a boolean, so callers must compare the string value themselves to decide
     * whether a password exists.
     */
    private String has_pwd;
    private String trace_id;
    private String terminal_id;
    private String url;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMobile_show() {
        return mobile_show;
    }

    public void setMobile_show(String mobile_show) {
        this.mobile_show = mobile_show;
    }

    public String getHas_pwd() {
        return has_pwd;
    }

    public void setHas_pwd(String has_pwd) {
        this.has_pwd = has_pwd;
    }

    public String getTrace_id() {
        return trace_id;
    }

    public void setTrace_id(String trace_id) {
        this.trace_id = trace_id;
    }

    public String getTerminal_id() {
        return terminal_id;
    }

    public void setTerminal_id(String terminal_id) {
        this.terminal_id = terminal_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
