/*
 * Carries one UserInfoBean.UserinfoBean under userinfo, null until set, with a plain getter and
 * setter.
 */
package cn.dradetec.user.model.bean;

public class ThreeLoginBean {

    private UserInfoBean.UserinfoBean userinfo;

    public UserInfoBean.UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean.UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

}
