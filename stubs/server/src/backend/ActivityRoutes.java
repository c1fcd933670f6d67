// Part of the backend stand-in (see BackendServer): the free-goods activity. A claim (receive) is
// made by sharing for help (status 0 until enough friends helped), by an exchange code or as a
// free item (status 1: ready, the user confirms an address); the order then costs only the
// freight, paid through the billing providers (unpaid here). Status 2: already claimed, 3: failed
// (help time ran out).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.Fail;
import static backend.Db.money;
import static backend.Db.num;
import static backend.Db.obj;
import static backend.Db.str;

final class ActivityRoutes {

    private ActivityRoutes() {
    }

    static JsonObject activity(BackendServer s) {
        return s.db.getAsJsonObject("activity");
    }

    static JsonObject item(BackendServer s, String plusId) {
        for (com.google.gson.JsonElement e : activity(s).getAsJsonArray("items")) {
            if (plusId.equals(str(e.getAsJsonObject(), "newshop_activity_plus_id"))) return e.getAsJsonObject();
        }
        throw new Fail(FAIL, "活动不存在");
    }

    static JsonObject receiveOf(BackendServer s, JsonObject user, String plusId) {
        for (JsonObject r : Db.mine(s, "free_receives", user)) if (plusId.equals(str(r, "newshop_activity_plus_id"))) return r;
        return null;
    }

    /** Help time running out turns a share claim into a failed one. */
    static JsonObject refresh(BackendServer s, JsonObject r) {
        if ((int) num(r, "status") == 0 && Db.seconds() > num(r, "deadline")) r.addProperty("status", 3);
        return r;
    }

    static void register(BackendServer s) {
        s.authRoute("activity/getFreeActivity", req -> {
            JsonArray items = new JsonArray();
            for (com.google.gson.JsonElement e : activity(s).getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                JsonObject row = Db.pick(it, "activity_id", "newshop_activity_id", "newshop_activity_plus_id", "goods_name", "content",
                        "images", "share_images", "receive_type");
                JsonObject r = receiveOf(s, req.user, str(it, "newshop_activity_plus_id"));
                if (r == null) {
                    row.add("free_receive", null);
                } else {
                    refresh(s, r);
                    row.add("free_receive", obj("receive_id", str(r, "receive_id"), "order_id", str(r, "order_id"),
                            "receive_type", (int) num(r, "receive_type"), "status", (int) num(r, "status"), "number", (int) num(r, "number"),
                            "help_num", (int) num(r, "help_num"), "surplus_time", Math.max(0, (long) num(r, "deadline") - Db.seconds()),
                            "user", r.get("helpers").deepCopy()));
                }
                items.add(row);
            }
            return obj("activity", obj("newshopactivityplus", items, "rule", str(activity(s), "rule")));
        });
        // receive_type "0": share for help, "1": exchange code, "2": free item.
        s.authRoute("activity/freeReceive", req -> {
            JsonObject it = item(s, req.get("newshop_activity_plus_id"));
            if (receiveOf(s, req.user, str(it, "newshop_activity_plus_id")) != null) throw new Fail(FAIL, "每人只限领取一件");
            String type = req.get("receive_type");
            int status;
            if ("1".equals(type)) {
                JsonObject code = null;
                for (com.google.gson.JsonElement e : activity(s).getAsJsonArray("codes")) {
                    if (str(e.getAsJsonObject(), "code").equalsIgnoreCase(req.get("code").trim())) code = e.getAsJsonObject();
                }
                if (code == null || code.get("used").getAsBoolean()
                        || !str(code, "newshop_activity_plus_id").equals(str(it, "newshop_activity_plus_id"))) {
                    throw new Fail(FAIL, "兑换码无效");
                }
                code.addProperty("used", true);
                status = 1;
            } else if ("2".equals(type)) {
                if (!"3".equals(str(it, "receive_type"))) throw new Fail(FAIL, "该商品不可直接领取");
                status = 1;
            } else if ("0".equals(type)) {
                status = (int) num(it, "help_num") <= 0 ? 1 : 0;
            } else {
                throw new Fail(FAIL, "领取方式不正确");
            }
            JsonObject r = obj("receive_id", Db.nextId(s, "free_receives", "receive_id", 1), "user_id", str(req.user, "user_id"),
                    "activity_id", str(it, "activity_id"), "newshop_activity_id", str(it, "newshop_activity_id"),
                    "newshop_activity_plus_id", str(it, "newshop_activity_plus_id"), "receive_type", Db.toInt(type, 0), "status", status,
                    "number", (int) num(it, "help_num"), "help_num", 0, "helpers", new JsonArray(), "order_id", "",
                    "code", "1".equals(type) ? req.get("code").trim() : "", "deadline", Db.seconds() + (long) num(it, "hours") * 3600);
            Db.add(s, "free_receives", r);
            JsonObject a = Db.pick(r, "activity_id", "newshop_activity_id", "newshop_activity_plus_id", "user_id", "code", "receive_id");
            a.addProperty("number", str(r, "number"));
            a.addProperty("receive_type", type);
            a.addProperty("help_num", str(r, "help_num"));
            a.addProperty("surplus_time", String.valueOf((long) num(r, "deadline") - Db.seconds()));
            a.addProperty("status", String.valueOf(status));
            return a;
        });
        s.authRoute("activity/freeOrderSubmit", req -> {
            JsonObject r = ready(s, req);
            JsonObject it = item(s, str(r, "newshop_activity_plus_id"));
            JsonObject g = Catalog.goods(s, str(it, "goods_id"));
            JsonArray goods = new JsonArray();
            goods.add(obj("goods_name", str(g, "goods_name"), "goods_image", Catalog.firstImage(g)));
            JsonArray list = new JsonArray();
            list.add(obj("express_price", freight(r, it), "goods", goods));
            return obj("goods_list", list);
        });
        s.authRoute("activity/buyFreeSubmit", req -> {
            JsonObject r = ready(s, req);
            JsonObject it = item(s, str(r, "newshop_activity_plus_id"));
            JsonObject g = Catalog.goods(s, str(it, "goods_id"));
            JsonObject sku = Catalog.skus(g).get(0);
            if (num(sku, "stock_num") < 1) throw new Fail(FAIL, "库存不足");
            double freight = Db.toDouble(freight(r, it));
            JsonObject addr = Db.find(s, "addresses", "address_id", req.get("address_id"));
            if (freight > 0 && (addr == null || !str(addr, "user_id").equals(str(req.user, "user_id")))) throw new Fail(FAIL, "请选择收货地址");
            String mode = req.get("pay_mode");
            String id = Db.nextId(s, "orders", "id", 70001);
            JsonArray lines = new JsonArray();
            lines.add(obj("id", id + "01", "goods_id", str(g, "goods_id"), "goods_spec_id", str(sku, "goods_spec_id"), "seckill_goods_id", "",
                    "goods_name", str(g, "goods_name"), "images", Catalog.firstImage(g), "goods_price", "0.00", "total_num", "1",
                    "total_price", "0.00", "goods_attr", Catalog.skuAttr(g, sku), "is_given", "0", "buy_give_num", "0", "is_can_evaluate", "0"));
            Db.add(s, "orders", obj("id", id, "order_no", "FA" + Db.seconds() + id, "user_id", str(req.user, "user_id"),
                    "shop_id", str(g, "shop_id"), "order_type", "20", "status", freight > 0 ? 1 : 2, "pay_mode", Db.toInt(mode, 1),
                    "goods", lines, "total_price", "0.00", "express_price", money(freight), "coupon_price", "0.00", "rebate_price", "0.00",
                    "pay_price", money(freight), "refund_price", "0.00", "remark", "", "addr_name", addr == null ? "" : str(addr, "name"),
                    "addr_phone", addr == null ? "" : str(addr, "phone"),
                    "addr_address", addr == null ? "" : (str(addr, "address") + " " + str(addr, "detail")).trim(),
                    "delivery_time", "", "pick_time", "", "pick_code", "", "driver_mobile", "", "createtime", Db.now(), "comment_count", 0,
                    "activity_id", Db.toInt(str(it, "activity_id"), 0), "coupon_id", ""));
            sku.addProperty("stock_num", String.valueOf((int) num(sku, "stock_num") - 1));
            r.addProperty("order_id", id);
            r.addProperty("status", 2);
            if (freight <= 0) return obj("orderString", "", "appid", "", "noncestr", "", "partnerid", "", "sign", "", "timestamp", "", "prepayid", "");
            List<String> ids = new ArrayList<>();
            ids.add(id);
            return Payments.request(s, req.user, ids, freight, mode, "activity");
        });
    }

    /** The user's claim that is ready for an order (status 1). */
    static JsonObject ready(BackendServer s, BackendServer.Req req) {
        JsonObject r = Db.need(s, "free_receives", "receive_id", req.get("receive_id"), "领取记录");
        if (!str(r, "user_id").equals(str(req.user, "user_id"))) throw new Fail(FAIL, "领取记录不存在");
        if ((int) num(refresh(s, r), "status") != 1) throw new Fail(FAIL, "当前不可下单");
        return r;
    }

    /** Freight of the claim: none for a free item (receive_type 2). */
    static String freight(JsonObject r, JsonObject it) {
        return (int) num(r, "receive_type") == 2 ? "0.00" : money(num(it, "express_price"));
    }
}
