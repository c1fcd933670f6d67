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
        HomeRoutes.register(s);
        ShopRoutes.register(s);
        MineRoutes.register(s);
        DrivingRoutes.register(s);
        ActivityRoutes.register(s);
    }

    /** SMS codes, login by code, the user's own data. */
    static void account(BackendServer s) {
        s.route("sms/send", req -> {
            String mobile = req.get("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail(FAIL, "手机号格式不正确");
            String code = s.newSmsCode();
            s.smsInbox.put(mobile + "/" + req.get("event"), code);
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

    /** {"userinfo": {...the user..., "token": new token}} as UserInfoBean reads it. */
    static JsonObject loginAnswer(BackendServer s, JsonObject user) {
        JsonObject info = user.deepCopy();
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
