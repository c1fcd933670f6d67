// Part of the backend stand-in (see BackendServer): pay requests for the billing providers. The
// server records a payment as unpaid and answers the provider's pay request (Alipay order string
// or WeChat Pay parameters, PayBean); it never marks anything paid by itself: only a provider's
// notification could, and no route receives one: tests alone relay Alipay's (BackendServer.alipayNotice).
package backend;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Db.obj;
import static backend.Db.str;

final class Payments {

    private Payments() {
    }

    static final String ALIPAY_APP_ID = "2021000000000000";
    static final String WX_APP_ID = "wx0000000000000000";
    static final String WX_PARTNER_ID = "1600000000";

    /**
     * Records an unpaid payment for these orders and answers the PayBean for pay_mode "1" (Alipay) or
     * "2" (WeChat); its paystatus is empty: the payment is still the provider's to make.
     */
    static JsonObject request(BackendServer s, JsonObject user, List<String> orderIds, double amount, String payMode, String kind) {
        String payNo = "P" + System.currentTimeMillis() + String.format("%03d", s.random.nextInt(1000));
        String money = Db.money(amount);
        Db.add(s, "payments", obj("pay_no", payNo, "user_id", str(user, "user_id"), "kind", kind, "order_ids", String.join(",", orderIds),
                "amount", money, "pay_mode", payMode, "status", "unpaid", "created", Db.now()));
        JsonObject pay = obj("paystatus", "", "orderString", "", "appid", "", "partnerid", "", "prepayid", "", "noncestr", "",
                "timestamp", "", "sign", "");
        if ("2".equals(payMode)) {
            pay.addProperty("appid", WX_APP_ID);
            pay.addProperty("partnerid", WX_PARTNER_ID);
            pay.addProperty("prepayid", "wx" + payNo);
            pay.addProperty("noncestr", Long.toHexString(s.random.nextLong()));
            pay.addProperty("timestamp", String.valueOf(Db.seconds()));
            // The app gets no signature here, although WeChat Pay's app payment needs one over
            // these fields, made with the merchant key; a real WeChat client would refuse this
            // request.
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

    /**
     * Alipay's notice that the payment of this order string was made: the payment is recorded paid
     * and its orders move on: goods orders to 待配送 (pick-up: 待自取), a trip to done (a cancel fee:
     * cancelled).
     */
    static void paid(BackendServer s, String orderString) {
        // Alipay's own asynchronous notice posts out_trade_no, trade_status and a signature as
        // separate form fields. Here the pay number is taken from the order string's biz_content,
        // and nothing checks a status or a signature.
        Matcher m = Pattern.compile("\"out_trade_no\":\"(\\w+)\"").matcher(URLDecoder.decode(orderString, StandardCharsets.UTF_8));
        JsonObject p = Db.need(s, "payments", "pay_no", m.find() ? m.group(1) : "", "支付单");
        p.addProperty("status", "paid");
        for (String id : str(p, "order_ids").split(",")) {
            if (id.startsWith("valet-")) {
                JsonObject o = Db.need(s, "valet_orders", "id", id.substring(6), "订单");
                boolean trip = "201".equals(str(o, "sub_status"));
                o.addProperty("status", trip ? "30" : "40");
                o.addProperty("sub_status", trip ? "300" : "400");
            } else {
                JsonObject o = Db.need(s, "orders", "id", id, "订单");
                o.addProperty("status", "30".equals(str(o, "order_type")) ? 7 : 2);
            }
        }
    }
}
