/*
 * Exposes biz_param read-only; the class itself has no way to set it.
 */
package cn.dradetec.user.model.bean;

public class AliDataBean {

    private String biz_param;

    public String getBiz_param() {
        return biz_param;
    }

}
