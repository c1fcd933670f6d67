// Part of the backend stand-in (see BackendServer): the API paths, grouped by job.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendServer.Fail;
import static backend.BackendServer.FAIL;

final class Routes {

    private Routes() {
    }

    static void register(BackendServer s) {
        account(s);
        thirdLogin(s);
        HomeRoutes.register(s);
        ShopRoutes.register(s);
        MineRoutes.register(s);
        DrivingRoutes.register(s);
        ActivityRoutes.register(s);
        FileRoutes.register(s);
        ChopRoutes.register(s);
        PageRoutes.register(s);
    }

    /** SMS codes, login by code, the user's own data. */
    static void account(BackendServer s) {
        s.route("sms/send", req -> {
            String mobile = req.get("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail(FAIL, "手机号格式不正确");
            String code = s.newSmsCode();
            s.smsInbox.put(mobile + "/" + req.get("event"), code);
            // The code is only printed to this server's console and no text message is sent to the
            // phone, so a tester has to read the code from this log before calling sms/check or a
            // login route.
            System.out.println("[sms] to " + mobile + " (" + req.get("event") + "): code " + code);
            return null;
        });
        s.route("sms/check", req -> {
            checkCode(s, req.get("mobile"), req.get("event"), req.get("captcha"));
            return null;
        });
        s.route("member/mobilelogin", req -> {
            String mobile = req.get("mobile");
            checkCode(s, mobile, "mobilelogin", req.get("captcha"));
            JsonObject user = userByMobile(s, mobile);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("user_id", String.valueOf(10001 + BackendServer.array(s.db, "users").size()));
                user.addProperty("mobile", mobile);
                user.addProperty("nickname", "用户" + mobile.substring(7));
                user.addProperty("avatar", "");
                BackendServer.array(s.db, "users").add(user);
            }
            if (!req.get("lng").isEmpty()) {
                user.addProperty("lng", req.get("lng"));
                user.addProperty("lat", req.get("lat"));
            }
            return loginAnswer(s, user);
        });
    }

    /**
     * Login with WeChat / Alipay. The provider's code stands for the account (the provider that
     * would turn it into an openid / user id is not reachable): a bound account logs in (openid /
     * alipay_uid answered empty), an unbound one gets its openid / alipay_uid back to bind a mobile.
     */
    static void thirdLogin(BackendServer s) {
        s.route("third_login/loginByWxCode", req -> thirdAnswer(s, "openid", "wx_openid", "wx-" + need(req.get("code"))));
        s.route("third_login/loginByAliCode", req -> thirdAnswer(s, "alipay_uid", "alipay_uid", "ali-" + need(req.get("auth_code"))));
        s.route("third_login/bindMobile", req -> {
            String mobile = req.get("mobile");
            checkCode(s, mobile, "mobilebindbythird", req.get("captcha"));
            boolean wx = "1".equals(req.get("type"));
            String account = wx ? req.get("openid") : req.get("alipay_uid");
            if (account.isEmpty()) throw new Fail(FAIL, "授权信息无效");
            JsonObject user = userByMobile(s, mobile);
            if (user == null) {
                user = new JsonObject();
                user.addProperty("user_id", String.valueOf(10001 + BackendServer.array(s.db, "users").size()));
                user.addProperty("mobile", mobile);
                user.addProperty("nickname", "用户" + mobile.substring(7));
                user.addProperty("avatar", "");
                BackendServer.array(s.db, "users").add(user);
            }
            user.addProperty(wx ? "wx_openid" : "alipay_uid", account);
            return loginAnswer(s, user);
        });
    }

    static String need(String code) {
        if (code.trim().isEmpty()) throw new Fail(FAIL, "授权失败");
        return code.trim();
    }

    static JsonObject thirdAnswer(BackendServer s, String answerKey, String userKey, String account) {
        for (JsonElement u : BackendServer.array(s.db, "users")) {
            if (account.equals(Db.str(u.getAsJsonObject(), userKey))) {
                JsonObject data = loginAnswer(s, u.getAsJsonObject());
                data.addProperty(answerKey, "");
                return data;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty(answerKey, account);
        data.add("userinfo", com.google.gson.JsonNull.INSTANCE);
        return data;
    }

    /** {"userinfo": {...the user..., "token": new token}} as UserInfoBean reads it. */
    static JsonObject loginAnswer(BackendServer s, JsonObject user) {
        JsonObject info = Db.pick(user, "user_id", "mobile", "nickname", "avatar");
        info.addProperty("token", s.newToken(user.get("user_id").getAsString()));
        JsonObject data = new JsonObject();
        data.add("userinfo", info);
        return data;
    }

    static void checkCode(BackendServer s, String mobile, String event, String code) {
        String sent = s.smsInbox.get(mobile + "/" + event);
        if (sent == null || !sent.equals(code)) throw new Fail(FAIL, "验证码不正确");
        s.smsInbox.remove(mobile + "/" + event);
    }

    static JsonObject userByMobile(BackendServer s, String mobile) {
        for (JsonElement u : BackendServer.array(s.db, "users")) {
            if (mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) return u.getAsJsonObject();
        }
        return null;
    }
}
