// Part of the backend stand-in (see BackendServer): the user's own data: profile, coupons
// (red packets), addresses, wallet (balance, records, withdrawal with a password), earnings,
// customer service, applications, group-leader status, Alipay binding for withdrawals.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.Fail;
import static backend.Db.arr;
import static backend.Db.money;
import static backend.Db.num;
import static backend.Db.obj;
import static backend.Db.str;

final class MineRoutes {

    private MineRoutes() {
    }

    static void register(BackendServer s) {
        profile(s);
        coupons(s);
        addresses(s);
        wallet(s);
        withdrawal(s);
    }

    // ------------------------------------------------------------------ profile

    static void profile(BackendServer s) {
        s.authRoute("user/update_avatar", req -> {
            req.user.addProperty("avatar", Db.need(req, "avatar", "请上传头像"));
            return null;
        });
        s.authRoute("user/update_nickname", req -> {
            String name = Db.need(req, "nickname", "请输入昵称");
            if (name.codePointCount(0, name.length()) > 10) throw new Fail(FAIL, "昵称不能超过10个字");
            req.user.addProperty("nickname", name);
            return null;
        });
        s.authRoute("user/share_url", req -> {
            JsonObject share = s.db.getAsJsonObject("share");
            String url = str(share, "url") + "?uid=" + str(req.user, "user_id");
            return obj("url", url, "link_url", url, "title", str(share, "title"), "content", str(share, "content"));
        });
        s.authRoute("userapply/apply", req -> {
            String name = Db.need(req, "name", "请输入姓名");
            String phone = Db.need(req, "phone", "请输入手机号");
            if (!phone.matches("1\\d{10}")) throw new Fail(FAIL, "手机号格式不正确");
            String area = Db.need(req, "area", "请选择地区");
            String level = req.get("level");
            if (!"2".equals(level) && !"3".equals(level)) throw new Fail(FAIL, "申请类型不正确");
            Db.add(s, "applications", obj("user_id", str(req.user, "user_id"), "name", name, "phone", phone, "area", area,
                    "level", level, "status", "0", "time", Db.now()));
            return null;
        });
        s.authRoute("group_leader/getStatus", req -> {
            JsonObject g = s.db.getAsJsonObject("group_leader");
            return obj("status", req.user.has("group_leader_status") ? (int) num(req.user, "group_leader_status") : (int) num(g, "status"),
                    "image", str(g, "image"));
        });
    }

    // ------------------------------------------------------------------ coupons

    /** Gives the user a coupon from a template, valid from now for its days. */
    static void grantCoupon(BackendServer s, JsonObject user, JsonObject template) {
        long now = Db.seconds();
        JsonObject c = Db.pick(template, "coupon_name", "coupon_money", "condition", "condition_info", "sa_ids");
        c.addProperty("id", Db.nextId(s, "user_coupons", "id", 9001));
        c.addProperty("user_id", str(user, "user_id"));
        c.addProperty("coupon_id", str(template, "id"));
        c.addProperty("begin_time", String.valueOf(now));
        c.addProperty("end_time", String.valueOf(now + (long) num(template, "days") * 86400));
        c.addProperty("status", 0);
        Db.add(s, "user_coupons", c);
    }

    /** 0 unused, 1 used, 2 expired (an unused coupon past its end time). */
    static int status(JsonObject c) {
        int st = (int) num(c, "status");
        return st == 0 && num(c, "end_time") < Db.seconds() ? 2 : st;
    }

    /** RedPacketBean.ListBean / OrderNowDataBean.Coupon. */
    static JsonObject couponRow(JsonObject c) {
        JsonObject r = Db.pick(c, "id", "coupon_money", "coupon_name", "condition", "condition_info", "begin_time", "end_time", "sa_ids");
        r.addProperty("status", status(c));
        r.addProperty("mix_price", str(c, "condition"));
        return r;
    }

    /** Unused coupons valid now that an order of this goods total and these categories reaches. */
    static List<JsonObject> usableCoupons(BackendServer s, JsonObject user, double total, List<String> cats) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Db.mine(s, "user_coupons", user)) {
            if (status(c) != 0 || num(c, "begin_time") > Db.seconds() || total < num(c, "condition")) continue;
            java.util.Set<String> sa = Catalog.ids(str(c, "sa_ids"));
            if (!sa.isEmpty() && cats.stream().noneMatch(sa::contains)) continue;
            out.add(c);
        }
        return out;
    }

    static void setCouponStatus(BackendServer s, String id, int status) {
        JsonObject c = Db.find(s, "user_coupons", "id", id);
        if (c != null) c.addProperty("status", status);
    }

    static void coupons(BackendServer s) {
        s.authRoute("coupon/getCouponList", req -> {
            int want = Db.toInt(req.get("status"), 0);
            JsonArray list = new JsonArray();
            for (JsonObject c : Db.mine(s, "user_coupons", req.user)) if (status(c) == want) list.add(couponRow(c));
            return obj("list", list);
        });
    }

    // ------------------------------------------------------------------ addresses

    static void addresses(BackendServer s) {
        s.authRoute("address/lists", req -> {
            List<JsonObject> mine = Db.mine(s, "addresses", req.user);
            mine.sort((a, b) -> str(b, "isdefault").compareTo(str(a, "isdefault")));
            JsonArray list = new JsonArray();
            for (JsonObject a : mine) {
                JsonObject r = a.deepCopy();
                r.remove("user_id");
                list.add(r);
            }
            return obj("list", list);
        });
        s.authRoute("address/add", req -> {
            JsonObject a = new JsonObject();
            a.addProperty("address_id", Db.nextId(s, "addresses", "address_id", 3001));
            a.addProperty("user_id", str(req.user, "user_id"));
            fillAddress(s, req, a);
            Db.add(s, "addresses", a);
            return null;
        });
        s.authRoute("address/edit", req -> {
            fillAddress(s, req, myAddress(s, req));
            return null;
        });
        s.authRoute("address/del", req -> {
            JsonObject a = myAddress(s, req);
            Db.remove(s, "addresses", x -> x == a);
            List<JsonObject> rest = Db.mine(s, "addresses", req.user);
            if ("1".equals(str(a, "isdefault")) && !rest.isEmpty()) rest.get(0).addProperty("isdefault", "1");
            return null;
        });
        s.authRoute("address/discern_address", req -> discern(Db.need(req, "address", "请输入地址信息")));
    }

    static JsonObject myAddress(BackendServer s, BackendServer.Req req) {
        JsonObject a = Db.need(s, "addresses", "address_id", req.get("id"), "地址");
        if (!str(a, "user_id").equals(str(req.user, "user_id"))) throw new Fail(FAIL, "地址不存在");
        return a;
    }

    static void fillAddress(BackendServer s, BackendServer.Req req, JsonObject a) {
        String name = Db.need(req, "name", "请输入联系人");
        String mobile = Db.need(req, "mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) throw new Fail(FAIL, "手机号格式不正确");
        String address = Db.need(req, "address", "请选择收货地址");
        a.addProperty("name", name);
        a.addProperty("phone", mobile);
        a.addProperty("sex", req.get("sex"));
        a.addProperty("address", address);
        a.addProperty("detail", req.get("detail"));
        a.addProperty("lng", req.get("lng"));
        a.addProperty("lat", req.get("lat"));
        List<JsonObject> mine = Db.mine(s, "addresses", req.user);
        boolean def = "1".equals(req.get("isdefault")) || mine.isEmpty() || (mine.size() == 1 && mine.get(0) == a);
        if (def) for (JsonObject x : mine) x.addProperty("isdefault", "0");
        a.addProperty("isdefault", def ? "1" : "0");
    }

    static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    static final Pattern DETAIL = Pattern.compile("(\\d+(栋|幢|座|号楼|单元|层|楼|室|房)\\S*)$");

    /** Splits pasted text ("张三 13800000001 广东省广州市天河区天河路200号3栋501") into name, mobile, address, detail. */
    static JsonObject discern(String text) {
        String mobile = "";
        Matcher m = MOBILE.matcher(text.replaceAll("[\\s-]", ""));
        if (m.find()) mobile = m.group();
        String name = "";
        StringBuilder rest = new StringBuilder();
        for (String part : text.split("[\\s,，;；:：]+")) {
            String p = part.replaceAll("(收货人|联系人|姓名|手机号码|手机号|电话|地址|所在地区|详细地址)", "");
            if (p.isEmpty() || p.replaceAll("-", "").equals(mobile)) continue;
            if (name.isEmpty() && p.length() <= 4 && p.matches("[\\u4e00-\\u9fa5A-Za-z·]+") && !p.matches(".*(省|市|区|县|路|街|号|镇).*")) {
                name = p;
            } else {
                rest.append(p);
            }
        }
        String address = rest.toString(), detail = "";
        Matcher d = DETAIL.matcher(address);
        int num = address.lastIndexOf('号');
        if (num > 0 && num < address.length() - 1) {
            detail = address.substring(num + 1);
            address = address.substring(0, num + 1);
        } else if (d.find()) {
            detail = d.group(1);
            address = address.substring(0, d.start(1));
        }
        return obj("name", name, "mobile", mobile, "address", address, "detail", detail);
    }

    // ------------------------------------------------------------------ wallet

    /** Whether time ("yyyy-MM-dd HH:mm:ss") is in the period: type 1 month "yyyy-M", type 2 range "y-M-d,y-M-d". */
    static boolean inPeriod(String time, int type, String search) {
        if (search.trim().isEmpty()) return true;
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-M-d", Locale.ROOT);
            long t = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime();
            long from, to;
            if (type == 2 && search.contains(",")) {
                String[] p = search.split(",");
                from = day.parse(p[0].trim()).getTime();
                to = day.parse(p[1].trim()).getTime() + 86400000L;
            } else {
                Calendar c = Calendar.getInstance();
                c.setTime(new SimpleDateFormat("yyyy-M", Locale.ROOT).parse(search.trim()));
                from = c.getTimeInMillis();
                c.add(Calendar.MONTH, 1);
                to = c.getTimeInMillis();
            }
            return t >= from && t < to;
        } catch (ParseException e) {
            throw new Fail(FAIL, "日期格式不正确");
        }
    }

    /** Earnings period: 1 today, 2 yesterday, 3 this month, 4 last month. */
    static boolean inEarningsPeriod(String time, int type) {
        long now = System.currentTimeMillis();
        switch (type) {
            case 1:
                return time.startsWith(Db.day(now));
            case 2:
                return time.startsWith(Db.day(now - 86400000L));
            case 3:
                return time.startsWith(Db.day(now).substring(0, 7));
            default:
                Calendar c = Calendar.getInstance();
                c.add(Calendar.MONTH, -1);
                return time.startsWith(Db.day(c.getTimeInMillis()).substring(0, 7));
        }
    }

    static void wallet(BackendServer s) {
        s.authRoute("user_money/getBalance", req -> {
            double income = 0;
            for (JsonObject l : Db.mine(s, "money_log", req.user)) if (num(l, "money") > 0) income += num(l, "money");
            return obj("balance", money(num(req.user, "balance")), "income", money(income));
        });
        s.authRoute("user_money/getList", req -> {
            int type = req.getInt("type", 1);
            double in = 0, out = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject l : Db.mine(s, "money_log", req.user)) {
                if (!inPeriod(str(l, "created_time"), type, req.get("search"))) continue;
                double m = num(l, "money");
                if (m >= 0) in += m;
                else out -= m;
                rows.add(Db.pick(l, "title", "created_time", "money"));
            }
            rows.sort((a, b) -> str(b, "created_time").compareTo(str(a, "created_time")));
            return obj("expend", money(out), "income", money(in), "list", arr(Db.page(rows, req.getInt("page", 1), req.getInt("limit", 10))));
        });
        s.authRoute("user_money/myEarnings", req -> {
            double all = 0, today = 0, month = 0;
            for (JsonObject e : Db.mine(s, "earnings", req.user)) {
                all += num(e, "settle");
                if (inEarningsPeriod(str(e, "time"), 1)) today += num(e, "make");
                if (inEarningsPeriod(str(e, "time"), 3)) month += num(e, "make");
            }
            return obj("earnings_info", obj("accumulated", money(all), "estimate_today", money(today), "estimate_month", money(month)));
        });
        s.authRoute("user_money/getEarningsList", req -> {
            int type = req.getInt("type", 1);
            double all = 0, make = 0, settle = 0;
            int goods = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject e : Db.mine(s, "earnings", req.user)) {
                all += num(e, "settle");
                if (!inEarningsPeriod(str(e, "time"), type)) continue;
                goods += (int) num(e, "goods_count");
                make += num(e, "make");
                settle += num(e, "settle");
                rows.add(obj("source_user_id", str(e, "source_user_id"), "goods_count", str(e, "goods_count"),
                        "predict_earnings_make", str(e, "make"), "predict_earnings_settle", str(e, "settle"), "nickname", str(e, "nickname")));
            }
            return obj("earnings_count", obj("accumulative_total", money(all), "goods_count", String.valueOf(goods),
                            "predict_earnings_make_sum", money(make), "predict_earnings_settle_sum", money(settle)),
                    "earnings_list", obj("count", String.valueOf(rows.size()), "list", arr(Db.page(rows, req.getInt("page", 1), 10))));
        });
    }

    // ------------------------------------------------------------------ withdrawal

    static String hash(String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static boolean hasPwd(JsonObject user) {
        return !str(user, "withdrawal_pwd").isEmpty();
    }

    static void withdrawal(BackendServer s) {
        s.authRoute("withdrawal/hasWithdrawalPwd", req -> obj("has_pwd", hasPwd(req.user) ? "1" : "0"));
        s.authRoute("withdrawal/getMobile", req -> {
            String m = str(req.user, "mobile");
            return obj("mobile", m, "mobile_show", m.length() == 11 ? m.substring(0, 3) + "****" + m.substring(7) : m);
        });
        // A first password needs none; replacing one needs the SMS code of the reset screen.
        s.authRoute("withdrawal/setWithdrawalPwd", req -> {
            String pwd = req.get("password");
            if (!pwd.matches("\\d{6}")) throw new Fail(FAIL, "请输入6位数字密码");
            if (!pwd.equals(req.get("repassword"))) throw new Fail(FAIL, "两次输入的密码不一致");
            if (hasPwd(req.user) && req.get("code").trim().isEmpty()) throw new Fail(FAIL, "请先验证手机号");
            req.user.addProperty("withdrawal_pwd", hash(pwd));
            return null;
        });
        s.authRoute("withdrawal/getBalanceAndAliPayInfo", req -> {
            double rate = Db.toDouble(str(s.db, "withdrawal_rate"));
            double m = Db.toDouble(req.get("money"));
            return obj("balance", money(num(req.user, "balance")), "rate_show", trim(rate * 100) + "%",
                    "estimate_money", money(Math.max(0, m - fee(m, rate))), "is_authorized", "1".equals(str(req.user, "alipay_authorized")) ? "1" : "0",
                    "has_pwd", hasPwd(req.user) ? "1" : "0", "avatar", str(req.user, "alipay_avatar"), "nickname", str(req.user, "alipay_nickname"));
        });
        s.authRoute("withdrawal/addWithdrawal", req -> {
            double m = Db.toDouble(req.get("money"));
            if (m < 1) throw new Fail(FAIL, "提现金额不能少于1元");
            if (m > num(req.user, "balance") + 1e-9) throw new Fail(FAIL, "余额不足");
            if (!"1".equals(str(req.user, "alipay_authorized"))) throw new Fail(FAIL, "请先绑定支付宝");
            if (!hasPwd(req.user)) throw new Fail(FAIL, "请先设置提现密码");
            if (!hash(req.get("password")).equals(str(req.user, "withdrawal_pwd"))) throw new Fail(FAIL, "提现密码错误");
            double rate = Db.toDouble(str(s.db, "withdrawal_rate"));
            req.user.addProperty("balance", money(num(req.user, "balance") - m));
            String now = Db.now();
            Db.add(s, "withdrawals", obj("user_id", str(req.user, "user_id"), "title", "提现到支付宝", "money", money(m),
                    "fee", money(fee(m, rate)), "show_money", "-" + money(m), "created_time", now, "status", "0", "status_text", "审核中"));
            Db.add(s, "money_log", obj("user_id", str(req.user, "user_id"), "title", "提现", "money", "-" + money(m), "type", "expend",
                    "created_time", now));
            return null;
        });
        s.authRoute("withdrawal/getWithdrawalList", req -> {
            int type = req.getInt("type", 1);
            double total = 0;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject w : Db.mine(s, "withdrawals", req.user)) {
                if (!inPeriod(str(w, "created_time"), type, req.get("search"))) continue;
                total += num(w, "money");
                rows.add(Db.pick(w, "title", "show_money", "created_time", "status", "status_text"));
            }
            rows.sort((a, b) -> str(b, "created_time").compareTo(str(a, "created_time")));
            return obj("total_money", money(total), "list", arr(Db.page(rows, req.getInt("page", 1), req.getInt("limit", 10))));
        });
        // Alipay account binding for withdrawals: the auth request string, then the auth code the Alipay app returned.
        // Also asked before login (Alipay login), so open.
        s.route("third_login/completeAuth", req -> obj("biz_param", "apiname=com.alipay.account.auth&app_id=" + Payments.ALIPAY_APP_ID
                + "&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice&method=alipay.open.auth.sdk.code.get&product_id=APP_FAST_LOGIN"
                + "&scope=kuaijie&target_id=" + System.currentTimeMillis() + s.random.nextInt(1000)));
        s.authRoute("alipay/auth", req -> {
            Db.need(req, "auth_code", "授权失败");
            req.user.addProperty("alipay_authorized", "1");
            return obj("mobile", str(req.user, "mobile"));
        });
    }

    static double fee(double money, double rate) {
        return Math.round(money * rate * 100) / 100.0;
    }

    static String trim(double v) {
        String t = String.format(Locale.ROOT, "%.2f", v);
        return t.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
