/*
 * Wraps the logged-in user's fields in a nested UserinfoBean that is reached through getUserinfo,
 * with getters and setters and no logic.
 */
package cn.dradetec.user.model.bean;

/**
 * The logged-in user.
 */
public class UserInfoBean {

    /**
     * Null until setUserinfo is called, so getUserinfo().getToken() throws NullPointerException if
     * the inner object was never set.
     */
    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserinfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public static class UserinfoBean {

        private String user_id;
        /**
         * token is held as plain text in this object with no expiry or check here; user_id,
         * mobile, nickname and avatar are plain Strings as well.
         */
        private String token;
        private String mobile;
        private String nickname;
        private String avatar;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
