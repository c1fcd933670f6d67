/*
 * Holds an openid string and a UserInfoBean.UserinfoBean, the same user type ThreeLoginBean
 * carries; both fields start null and have plain accessors.
 */
package cn.dradetec.user.model.bean;

public class WxLoginBean {

    private String openid;
    private UserInfoBean.UserinfoBean userinfo;

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public UserInfoBean.UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean.UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }


}
