// Part of the backend stand-in (see BackendServer): pay requests for the billing providers. The
// server records a payment as unpaid and answers the provider's pay request (Alipay order string
// or WeChat Pay parameters, PayBean); it never marks anything paid by itself: only a provider's
// notification could, and none reaches this stand-in.
package backend;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import static backend.Db.obj;
import static backend.Db.str;

final class Payments {

    private Payments() {
    }

    static final String ALIPAY_APP_ID = "2021000000000000";
    static final String WX_APP_ID = "wx0000000000000000";
    static final String WX_PARTNER_ID = "1600000000";

    /** Records an unpaid payment for these orders and answers the PayBean for pay_mode "1" (Alipay) or "2" (WeChat). */
    static JsonObject request(BackendServer s, JsonObject user, List<String> orderIds, double amount, String payMode, String kind) {
        String payNo = "P" + System.currentTimeMillis() + String.format("%03d", s.random.nextInt(1000));
        String money = Db.money(amount);
        Db.add(s, "payments", obj("pay_no", payNo, "user_id", str(user, "user_id"), "kind", kind, "order_ids", String.join(",", orderIds),
                "amount", money, "pay_mode", payMode, "status", "unpaid", "created", Db.now()));
        JsonObject pay = obj("paystatus", "0", "orderString", "", "appid", "", "partnerid", "", "prepayid", "", "noncestr", "",
                "timestamp", "", "sign", "");
        if ("2".equals(payMode)) {
            pay.addProperty("appid", WX_APP_ID);
            pay.addProperty("partnerid", WX_PARTNER_ID);
            pay.addProperty("prepayid", "wx" + payNo);
            pay.addProperty("noncestr", Long.toHexString(s.random.nextLong()));
            pay.addProperty("timestamp", String.valueOf(Db.seconds()));
            pay.addProperty("sign", "");
        } else {
            String biz = "{\"out_trade_no\":\"" + payNo + "\",\"total_amount\":\"" + money + "\",\"subject\":\"" + kind
                    + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            pay.addProperty("orderString", "app_id=" + ALIPAY_APP_ID + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                    + "&charset=utf-8&method=alipay.trade.app.pay&timestamp=" + URLEncoder.encode(Db.now(), StandardCharsets.UTF_8)
                    + "&version=1.0");
        }
        return pay;
    }
}
