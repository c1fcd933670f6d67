/*
 * Pairs an alipay_uid String with a user record typed as UserInfoBean's nested UserinfoBean, which
 * is reused here rather than redefined.
 */
package cn.dradetec.user.model.bean;

public class AliLoginBean {

    private String alipay_uid;
    private UserInfoBean.UserinfoBean userinfo;

    public String getAlipay_uid() {
        return alipay_uid;
    }

    public void setAlipay_uid(String alipay_uid) {
        this.alipay_uid = alipay_uid;
    }

    public UserInfoBean.UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean.UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

}
