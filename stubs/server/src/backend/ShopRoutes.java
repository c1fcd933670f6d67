// Part of the backend stand-in (see BackendServer): goods details and specs, stores, the cart,
// check-out (order preview and order creation from the cart or one goods), orders, reviews and
// favourites. Orders are created unpaid; paying goes to the billing providers (see Payments).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.Fail;
import static backend.Db.arr;
import static backend.Db.money;
import static backend.Db.num;
import static backend.Db.obj;
import static backend.Db.str;

final class ShopRoutes {

    private ShopRoutes() {
    }

    static final String[] STATUS = {"", "待支付", "待配送", "配送中", "已取消", "已完成", "售后订单", "待自取"};

    static void register(BackendServer s) {
        goods(s);
        store(s);
        cart(s);
        checkout(s);
        orders(s);
        reviews(s);
        favourites(s);
    }

    // ------------------------------------------------------------------ goods

    static void goods(BackendServer s) {
        s.route("Goodsinfo/getDetail", req -> {
            JsonObject g = Catalog.goods(s, req.get("goods_id"));
            JsonObject shop = Catalog.shop(s, str(g, "shop_id"));
            JsonObject user = Db.optUser(s, req);
            JsonObject first = Catalog.skus(g).get(0);
            JsonObject d = obj("goods_id", str(g, "goods_id"), "shop_id", str(g, "shop_id"), "goods_spec_id", str(first, "goods_spec_id"),
                    "goods_name", str(g, "goods_name"), "goods_price", money(Catalog.minPrice(g)), "images", g.get("images").deepCopy(),
                    "content", str(g, "content"), "stock_num", String.valueOf(Catalog.stock(g)),
                    "cart_num", user == null ? 0 : cartCount(s, user),
                    "collection_status", user != null && collected(s, user, str(g, "goods_id")),
                    "share_open", str(g, "share_open"), "share_commission", str(g, "share_commission"),
                    "show_show_bill", str(g, "show_show_bill"),
                    "shop_info", obj("shop_name", str(shop, "shop_name"), "logo", str(shop, "logo"), "score", str(shop, "score"),
                            "notice", str(shop, "notice"), "rebate_info", Catalog.rebateInfo(shop)));
            String seckillId = req.get("seckill_goods_id");
            if (Db.toInt(seckillId, 0) > 0) {
                JsonObject k = Catalog.seckill(s, seckillId);
                d.add("seckill", obj("goods_price", str(k, "goods_price"), "goods_sales", str(k, "sold"), "purchase", str(k, "purchase"),
                        "plan", Catalog.plan(k), "countdown", Catalog.secondsToMidnight()));
            }
            JsonArray labels = new JsonArray();
            for (JsonElement l : g.getAsJsonArray("labels")) {
                JsonArray detail = new JsonArray();
                detail.add(obj("text", str(l.getAsJsonObject(), "text")));
                labels.add(obj("text", str(l.getAsJsonObject(), "text"), "detail", detail));
            }
            d.add("labels", labels);
            JsonArray coupons = new JsonArray();
            for (JsonObject c : Db.table(s, "coupons")) {
                coupons.add(obj("platform_type", "1", "coupon_money", str(c, "coupon_money"), "condition_info", str(c, "condition_info"),
                        "label", str(c, "coupon_name"), "label_desc", str(c, "condition_info"), "begin_time", String.valueOf(Db.seconds()),
                        "end_time", String.valueOf(Db.seconds() + (long) num(c, "days") * 86400)));
            }
            d.add("coupon_list", coupons);
            d.add("customFieldInfo", g.get("custom_fields").deepCopy());
            return d;
        });
        s.route("goods/goodsGuessLike", req -> {
            String store = req.get("store_id");
            List<JsonObject> goods = Catalog.filter(s, "", "", store, "");
            Catalog.sort(s, goods, "sale", "desc", req);
            JsonArray like = new JsonArray();
            for (JsonObject g : Db.page(goods, 1, 6)) like.add(cartGoodsRow(g, Catalog.skus(g).get(0), 0, false, ""));
            return obj("likeGoods", like);
        });
        s.route("shopcart/getSpec", req -> {
            JsonObject g = Catalog.goods(s, req.get("goods_id"));
            return obj("specData", obj("spec_attr", g.get("spec_groups").deepCopy()));
        });
        s.route("shopcart/getSpecValue", req -> {
            JsonObject g = Catalog.goods(s, req.get("goods_id"));
            String skuId = req.get("sku_spec_id");
            for (JsonObject k : Catalog.skus(g)) {
                if (skuId.equals(str(k, "spec_sku_id"))) {
                    JsonObject v = Db.pick(k, "goods_spec_id", "spec_image", "goods_price", "stock_num");
                    if (Db.toInt(req.get("seckill_goods_id"), 0) > 0) {
                        v.addProperty("goods_price", str(Catalog.seckill(s, req.get("seckill_goods_id")), "goods_price"));
                    }
                    return v;
                }
            }
            throw new Fail(FAIL, "该规格不存在");
        });
        s.authRoute("share_links/getkey", req -> {
            Catalog.goods(s, req.get("goods_id"));
            String key = Long.toHexString(Math.abs((str(req.user, "user_id") + "/" + req.get("goods_id")).hashCode()));
            Db.add(s, "share_keys", obj("key", key, "user_id", str(req.user, "user_id"), "goods_id", req.get("goods_id"), "time", Db.now()));
            return obj("user_id", str(req.user, "user_id"), "key", key);
        });
    }

    // ------------------------------------------------------------------ store

    static void store(BackendServer s) {
        BackendServer.Handler detail = req -> {
            String id = req.get("store_id").isEmpty() ? req.get("admin_id") : req.get("store_id");
            JsonObject shop = Catalog.shop(s, id);
            JsonObject user = Db.optUser(s, req);
            boolean collected = user != null && !Db.where(s, "collection_shop", c -> str(c, "user_id").equals(str(user, "user_id"))
                    && str(c, "shop_id").equals(id)).isEmpty();
            JsonObject info = Db.pick(shop, "id", "shop_name", "logo", "background_img", "score", "open", "close", "mobile",
                    "business_license", "safe_license");
            info.addProperty("saller_count", str(shop, "month_sale"));
            info.addProperty("distance", Catalog.distanceText(Db.kmFrom(req, shop)));
            info.addProperty("collection", collected ? 1 : 0);
            JsonArray cats = new JsonArray();
            for (JsonElement c : shop.getAsJsonArray("categories")) {
                JsonObject x = c.getAsJsonObject().deepCopy();
                x.addProperty("select", cats.size() == 0);
                cats.add(x);
            }
            List<JsonObject> goods = Catalog.filter(s, "", "", id, "");
            Catalog.sort(s, goods, "sale", "desc", req);
            JsonArray recommend = new JsonArray();
            for (JsonObject g : Db.page(goods, 1, 4)) {
                recommend.add(obj("goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "goods_price", money(Catalog.minPrice(g)),
                        "goods_image", Catalog.firstImage(g), "goods_spec_id", str(Catalog.skus(g).get(0), "goods_spec_id")));
            }
            int inCart = 0;
            if (user != null) for (JsonObject c : Db.mine(s, "cart", user)) if (id.equals(str(c, "store_id"))) inCart += (int) num(c, "goods_num");
            String h5 = str(s.db, "h5_base").isEmpty() ? s.host() + "/h5/" : str(s.db, "h5_base");
            return obj("shopInfo", info, "category", cats, "recommendGoods", recommend, "cart_num", String.valueOf(inCart),
                    "target_url", obj("shop_index", h5 + "shop/index.html?shop_id=" + id, "comment", h5 + "shop/comment.html?shop_id=" + id));
        };
        s.route("shop/shopDetail", detail);
        s.route("shop/index", detail);
        s.route("shop/getGoodsList", req -> {
            String shopId = req.get("shop_id"), cat = req.get("category_id");
            JsonObject user = Db.optUser(s, req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : Catalog.filter(s, "", "", shopId, "")) {
                if (!cat.isEmpty() && !"0".equals(cat) && !cat.equals(str(g, "category_id"))) continue;
                int inCart = 0;
                if (user != null) for (JsonObject c : Db.mine(s, "cart", user)) if (str(g, "goods_id").equals(str(c, "goods_id"))) inCart += (int) num(c, "goods_num");
                JsonObject r = Db.pick(Catalog.row(s, g, req), "goods_id", "shop_id", "goods_name", "goods_price", "goods_spec_id", "images");
                r.addProperty("cartgoods_num", String.valueOf(inCart));
                rows.add(r);
            }
            return Db.paged(rows, req.getInt("page", 1), req.getInt("limit", 10), "lists");
        });
        s.route("Shop/getDeliveryTimeList", req -> deliveryTimes(Catalog.shop(s, req.get("shop_id"))));
    }

    /** Half-hour slots: today from now + 30 min until closing, tomorrow from opening to closing. */
    static JsonObject deliveryTimes(JsonObject shop) {
        int open = minutes(str(shop, "open")), close = minutes(str(shop, "close"));
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        JsonArray today = new JsonArray(), tomorrow = new JsonArray();
        for (int m = Math.max(open, (now + 30 + 29) / 30 * 30); m <= close; m += 30) today.add(hhmm(m));
        for (int m = (open + 29) / 30 * 30; m <= close; m += 30) tomorrow.add(hhmm(m));
        long ms = System.currentTimeMillis();
        return obj("today", obj("value", "今天", "day", Db.day(ms), "date", today),
                "tomorrow", obj("value", "明天", "day", Db.day(ms + 86400000L), "date", tomorrow));
    }

    static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Db.toInt(p[0], 0) * 60 + (p.length > 1 ? Db.toInt(p[1], 0) : 0);
    }

    static String hhmm(int m) {
        return String.format(Locale.ROOT, "%02d:%02d", m / 60, m % 60);
    }

    // ------------------------------------------------------------------ cart

    static void cart(BackendServer s) {
        // From goods/store pages (answer read as AddOrSubBean: cart_count) and from the cart (read as ShopBean).
        s.authRoute("shopcart/addOrSub", req -> {
            JsonObject g = Catalog.goods(s, req.get("goods_id"));
            JsonObject sku = Catalog.sku(g, req.get("goods_spec_id"));
            String specId = str(sku, "goods_spec_id");
            int n = Math.max(1, req.getInt("num", 1));
            JsonObject row = cartRow(s, req.user, str(g, "goods_id"), specId);
            int now = row == null ? 0 : (int) num(row, "goods_num");
            int want = "0".equals(req.get("num_is_add")) ? now - n : now + n;
            if (want > num(sku, "stock_num")) throw new Fail(FAIL, "库存不足");
            if (want <= 0) {
                Db.remove(s, "cart", c -> c == cartRow(s, req.user, str(g, "goods_id"), specId));
            } else if (row == null) {
                Db.add(s, "cart", obj("user_id", str(req.user, "user_id"), "store_id", str(g, "shop_id"), "goods_id", str(g, "goods_id"),
                        "goods_spec_id", specId, "goods_num", want, "selected", true, "time", Db.now()));
            } else {
                row.addProperty("goods_num", want);
            }
            JsonObject view = cartView(s, req.user);
            view.addProperty("cart_count", String.valueOf(cartCount(s, req.user)));
            return view;
        });
        s.authRoute("shopcart/getcartlist", req -> cartView(s, req.user));
        // A goods row (goods_id given) or a whole store (store_id only) is selected or unselected.
        s.authRoute("shopcart/singleCalculate", req -> {
            boolean on = "1".equals(req.get("is_selected"));
            String goodsId = req.get("goods_id"), specId = req.get("goods_spec_id"), store = req.get("store_id");
            for (JsonObject c : Db.mine(s, "cart", req.user)) {
                boolean hit = goodsId.isEmpty() ? store.equals(str(c, "store_id"))
                        : goodsId.equals(str(c, "goods_id")) && (specId.isEmpty() || specId.equals(str(c, "goods_spec_id")));
                if (hit) c.addProperty("selected", on);
            }
            return cartView(s, req.user);
        });
        s.authRoute("shopcart/allCalculate", req -> {
            boolean on = "1".equals(req.get("is_all_selected"));
            for (JsonObject c : Db.mine(s, "cart", req.user)) c.addProperty("selected", on);
            return cartView(s, req.user);
        });
        // One row (goods_id, goods_spec_id) or, with both empty, every selected row.
        s.authRoute("shopcart/delCartGoods", req -> {
            String uid = str(req.user, "user_id"), goodsId = req.get("goods_id"), specId = req.get("goods_spec_id");
            Db.remove(s, "cart", c -> uid.equals(str(c, "user_id")) && (goodsId.isEmpty()
                    ? c.get("selected").getAsBoolean()
                    : goodsId.equals(str(c, "goods_id")) && (specId.isEmpty() || specId.equals(str(c, "goods_spec_id")))));
            return cartView(s, req.user);
        });
    }

    static JsonObject cartRow(BackendServer s, JsonObject user, String goodsId, String specId) {
        for (JsonObject c : Db.mine(s, "cart", user)) {
            if (goodsId.equals(str(c, "goods_id")) && specId.equals(str(c, "goods_spec_id"))) return c;
        }
        return null;
    }

    static int cartCount(BackendServer s, JsonObject user) {
        int n = 0;
        for (JsonObject c : Db.mine(s, "cart", user)) n += (int) num(c, "goods_num");
        return n;
    }

    /** A goods as ShopGoodsBean reads it. */
    static JsonObject cartGoodsRow(JsonObject g, JsonObject sku, int n, boolean selected, String seckillId) {
        JsonObject give = g.has("buy_give") ? g.getAsJsonObject("buy_give") : null;
        int given = Catalog.given(g, n);
        String attr = Catalog.skuAttr(g, sku);
        return obj("seckill_goods_id", seckillId, "goods_attr", attr, "goods_spec", attr, "goods_spec_id", str(sku, "goods_spec_id"),
                "goods_id", str(g, "goods_id"), "goods_name", str(g, "goods_name"), "goods_image", Catalog.firstImage(g),
                "goods_price", money(num(sku, "goods_price")), "goods_num", String.valueOf(n), "goods_is_select", selected,
                "is_available", num(sku, "stock_num") >= Math.max(1, n), "store_id", str(g, "shop_id"), "sales_actual", str(g, "sale"),
                "stock_num", str(sku, "stock_num"), "buy_give_activity", give == null ? "0" : "1",
                "buy_give_num", String.valueOf(given), "buy_give_text", give == null ? "" : str(give, "text"),
                "buy_give_cart_text", given > 0 ? "已赠送" + given + "件" : "");
    }

    /** The cart as ShopBean: stores with their goods, selected totals, rebates, minimum order. */
    static JsonObject cartView(BackendServer s, JsonObject user) {
        Map<String, List<JsonObject>> byStore = new LinkedHashMap<>();
        for (JsonObject c : Db.mine(s, "cart", user)) byStore.computeIfAbsent(str(c, "store_id"), k -> new ArrayList<>()).add(c);
        JsonArray stores = new JsonArray();
        double total = 0, rebate = 0;
        int payCount = 0;
        boolean all = !byStore.isEmpty();
        for (Map.Entry<String, List<JsonObject>> e : byStore.entrySet()) {
            JsonObject shop = Catalog.shop(s, e.getKey());
            JsonArray goods = new JsonArray();
            double storeTotal = 0;
            boolean storeAll = true;
            for (JsonObject c : e.getValue()) {
                JsonObject g = Catalog.goods(s, str(c, "goods_id"));
                JsonObject sku = Catalog.sku(g, str(c, "goods_spec_id"));
                int n = (int) num(c, "goods_num");
                boolean sel = c.get("selected").getAsBoolean();
                JsonObject row = cartGoodsRow(g, sku, n, sel, "");
                goods.add(row);
                if (!row.get("is_available").getAsBoolean()) continue;
                storeAll &= sel;
                if (sel) {
                    storeTotal += num(sku, "goods_price") * n;
                    payCount += n;
                }
            }
            double storeRebate = Catalog.rebate(shop, storeTotal);
            double min = num(shop, "minimum_order");
            total += storeTotal - storeRebate;
            rebate += storeRebate;
            all &= storeAll;
            stores.add(obj("store_id", str(shop, "id"), "store_name", str(shop, "shop_name"), "up_price", money(min),
                    "short_price", money(Math.max(0, min - storeTotal)), "up_status", storeTotal > 0 && storeTotal < min,
                    "store_is_select", storeAll, "rebate_info", Catalog.rebateInfo(shop), "goods", goods));
        }
        return obj("storeList", stores, "total_price", money(total), "pay_count", String.valueOf(payCount),
                "is_all_selected", all, "rebate_price", money(rebate));
    }

    // ------------------------------------------------------------------ check-out

    /** One goods line of a check-out: goods, SKU, quantity, flash-sale row (or null). */
    static final class Line {
        JsonObject g, sku, seckill;
        int num;

        double price() {
            return seckill != null ? num(seckill, "goods_price") : num(sku, "goods_price");
        }
    }

    static void checkout(BackendServer s) {
        s.authRoute("shopcart/buyNow", req -> quote(s, req, oneLine(s, req)));
        s.authRoute("shopcart/cartSubmit", req -> quote(s, req, cartLines(s, req.user)));
        s.authRoute("shopcart/buyNowPay", req -> placeOrder(s, req, oneLine(s, req), false));
        s.authRoute("shopcart/cartPay", req -> placeOrder(s, req, cartLines(s, req.user), true));
    }

    static List<Line> oneLine(BackendServer s, BackendServer.Req req) {
        Line l = new Line();
        l.g = Catalog.goods(s, req.get("goods_id"));
        l.sku = Catalog.sku(l.g, req.get("goods_spec_id"));
        l.num = Math.max(1, req.getInt("goods_num", 1));
        if (Db.toInt(req.get("seckill_goods_id"), 0) > 0) {
            l.seckill = Catalog.seckill(s, req.get("seckill_goods_id"));
            int bought = 0;
            for (JsonObject o : Db.mine(s, "orders", req.user)) {
                if ((int) num(o, "status") == 4) continue;
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    if (str(l.seckill, "seckill_goods_id").equals(str(e.getAsJsonObject(), "seckill_goods_id"))) bought += (int) num(e.getAsJsonObject(), "total_num");
                }
            }
            if (bought + l.num > num(l.seckill, "purchase")) throw new Fail(FAIL, "限购" + str(l.seckill, "purchase") + "件");
            if (num(l.seckill, "sold") + l.num > num(l.seckill, "stock")) throw new Fail(FAIL, "已抢光");
        }
        List<Line> lines = new ArrayList<>();
        lines.add(l);
        return lines;
    }

    static List<Line> cartLines(BackendServer s, JsonObject user) {
        List<Line> lines = new ArrayList<>();
        for (JsonObject c : Db.mine(s, "cart", user)) {
            if (!c.get("selected").getAsBoolean()) continue;
            Line l = new Line();
            l.g = Catalog.goods(s, str(c, "goods_id"));
            l.sku = Catalog.sku(l.g, str(c, "goods_spec_id"));
            l.num = (int) num(c, "goods_num");
            if (num(l.sku, "stock_num") >= l.num) lines.add(l);
        }
        if (lines.isEmpty()) throw new Fail(FAIL, "请选择要结算的商品");
        return lines;
    }

    static boolean pickUp(BackendServer.Req req) {
        return "1".equals(req.get("select_pick_in_store")) || "1".equals(req.get("pick_in_store"));
    }

    /** The order preview (OrderNowDataBean): per-store goods, freight, rebates, coupons (none chosen: the best), delivery slots. */
    static JsonObject quote(BackendServer s, BackendServer.Req req, List<Line> lines) {
        Map<String, List<Line>> byStore = new LinkedHashMap<>();
        for (Line l : lines) byStore.computeIfAbsent(str(l.g, "shop_id"), k -> new ArrayList<>()).add(l);
        boolean pick = pickUp(req);
        JsonArray stores = new JsonArray(), rebates = new JsonArray();
        double total = 0, express = 0, rebate = 0;
        List<String> cats = new ArrayList<>();
        for (Map.Entry<String, List<Line>> e : byStore.entrySet()) {
            JsonObject shop = Catalog.shop(s, e.getKey());
            JsonArray goods = new JsonArray();
            double storeTotal = 0;
            int count = 0;
            for (Line l : e.getValue()) {
                int given = Catalog.given(l.g, l.num);
                goods.add(obj("goods_id", str(l.g, "goods_id"), "goods_spec_id", str(l.sku, "goods_spec_id"),
                        "seckill_goods_id", l.seckill == null ? "" : str(l.seckill, "seckill_goods_id"), "goods_num", String.valueOf(l.num),
                        "goods_image", Catalog.firstImage(l.g), "goods_name", str(l.g, "goods_name"), "goods_price", money(l.price()),
                        "is_given", given > 0 ? "1" : "0", "buy_give_num", String.valueOf(given), "goods_attr", Catalog.skuAttr(l.g, l.sku)));
                storeTotal += l.price() * l.num;
                count += l.num;
                cats.add(str(l.g, "c_id"));
            }
            double storeExpress = pick ? 0 : num(shop, "express_price");
            double storeRebate = Catalog.rebate(shop, storeTotal);
            JsonArray storeRebates = new JsonArray();
            for (JsonElement r : shop.getAsJsonArray("rebates")) {
                if (storeRebate > 0 && num(r.getAsJsonObject(), "rebate_amount") == storeRebate) {
                    JsonObject ri = Db.pick(r.getAsJsonObject(), "rebate_amount", "text");
                    storeRebates.add(ri);
                    rebates.add(ri.deepCopy());
                    break;
                }
            }
            stores.add(obj("store_id", str(shop, "id"), "store_name", str(shop, "shop_name"), "express_price", money(storeExpress),
                    "shop_total_goods_num", String.valueOf(count), "goods", goods, "rebate_info", storeRebates, "cart", false));
            total += storeTotal;
            express += storeExpress;
            rebate += storeRebate;
        }
        JsonArray usable = new JsonArray();
        JsonObject best = null, chosen = null;
        String wanted = req.get("coupon_id");
        for (JsonObject c : MineRoutes.usableCoupons(s, req.user, total, cats)) {
            JsonObject row = MineRoutes.couponRow(c);
            row.addProperty("selected", false);
            usable.add(row);
            if (best == null || num(row, "coupon_money") > num(best, "coupon_money")) best = row;
            if (str(c, "id").equals(wanted)) chosen = row;
        }
        if (wanted.isEmpty()) chosen = best;
        if (chosen != null) chosen.addProperty("selected", true);
        double coupon = chosen == null ? 0 : num(chosen, "coupon_money");
        JsonObject firstShop = Catalog.shop(s, byStore.keySet().iterator().next());
        return obj("shipping_method", "1", "pick_in_store", byStore.size() == 1 ? 1 : 0, "goods_list", stores, "rebate_info", rebates,
                "order_total_price", money(total), "express_price", money(express),
                "order_pay_price", money(Math.max(0, total + express - rebate - coupon)),
                "defaultCoupon", chosen == null ? new JsonObject() : chosen.deepCopy(), "couponList", usable,
                "delivery_time", deliveryTimes(firstShop), "user_mobile", str(req.user, "mobile"), "user_nickname", str(req.user, "nickname"),
                "coupon_price", money(coupon), "rebate_price", money(rebate));
    }

    /**
     * Creates one unpaid order per store from the lines (stock taken, coupon used, cart rows
     * removed) and answers PlaceOrderBean {pay}: the billing provider's pay request, unpaid.
     * A cart order must reach each store's minimum for delivery (the cart shows what is missing).
     */
    static JsonObject placeOrder(BackendServer s, BackendServer.Req req, List<Line> lines, boolean fromCart) {
        String payMode = req.get("pay_mode");
        if (!"1".equals(payMode) && !"2".equals(payMode)) throw new Fail(FAIL, "请选择支付方式");
        boolean pick = pickUp(req);
        JsonObject addr = null;
        if (!pick) {
            addr = Db.find(s, "addresses", "address_id", req.get("addr_id"));
            if (addr == null || !str(addr, "user_id").equals(str(req.user, "user_id"))) throw new Fail(FAIL, "请选择收货地址");
        }
        for (Line l : lines) if (num(l.sku, "stock_num") < l.num) throw new Fail(FAIL, str(l.g, "goods_name") + " 库存不足");
        JsonObject q = quote(s, req, lines);
        for (JsonElement st : q.getAsJsonArray("goods_list")) {
            JsonObject shop = Catalog.shop(s, str(st.getAsJsonObject(), "store_id"));
            double t = 0;
            for (Line l : lines) if (str(l.g, "shop_id").equals(str(shop, "id"))) t += l.price() * l.num;
            if (fromCart && !pick && t < num(shop, "minimum_order")) throw new Fail(FAIL, str(shop, "shop_name") + " 未达到起送金额");
        }
        JsonObject coupon = q.getAsJsonObject("defaultCoupon");
        String couponId = str(coupon, "id");
        List<String> orderIds = new ArrayList<>();
        double payTotal = 0;
        boolean couponUsed = false;
        for (JsonElement st : q.getAsJsonArray("goods_list")) {
            JsonObject store = st.getAsJsonObject();
            JsonObject shop = Catalog.shop(s, str(store, "store_id"));
            String id = Db.nextId(s, "orders", "id", 70001);
            JsonArray goods = new JsonArray();
            double total = 0;
            for (JsonElement ge : store.getAsJsonArray("goods")) {
                JsonObject x = ge.getAsJsonObject();
                double lineTotal = num(x, "goods_price") * num(x, "goods_num");
                total += lineTotal;
                goods.add(obj("id", id + String.format(Locale.ROOT, "%02d", goods.size() + 1), "goods_id", str(x, "goods_id"), "goods_spec_id", str(x, "goods_spec_id"),
                        "seckill_goods_id", str(x, "seckill_goods_id"), "goods_name", str(x, "goods_name"), "images", str(x, "goods_image"),
                        "goods_price", str(x, "goods_price"), "total_num", str(x, "goods_num"), "total_price", money(lineTotal),
                        "goods_attr", str(x, "goods_attr"), "is_given", str(x, "is_given"), "buy_give_num", str(x, "buy_give_num"),
                        "is_can_evaluate", "0"));
            }
            double express = num(store, "express_price"), rebate = Catalog.rebate(shop, total);
            double couponPrice = !couponUsed && !couponId.isEmpty() ? num(coupon, "coupon_money") : 0;
            couponUsed |= couponPrice > 0;
            double pay = Math.max(0, total + express - rebate - couponPrice);
            payTotal += pay;
            String pickTime = req.get("pick_time");
            Db.add(s, "orders", obj("id", id, "order_no", "SO" + new java.text.SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT)
                            .format(new java.util.Date()) + id.substring(id.length() - 3), "user_id", str(req.user, "user_id"),
                    "shop_id", str(shop, "id"), "order_type", pick ? "30" : "10", "status", 1, "pay_mode", Db.toInt(req.get("pay_mode"), 1),
                    "goods", goods, "total_price", money(total), "express_price", money(express), "coupon_price", money(couponPrice),
                    "rebate_price", money(rebate), "pay_price", money(pay), "refund_price", "0.00", "remark", req.get("remark"),
                    "addr_name", pick ? req.get("pick_people_name") : str(addr, "name"),
                    "addr_phone", pick ? req.get("pick_people_phone") : str(addr, "phone"),
                    "addr_address", pick ? "" : (str(addr, "address") + " " + str(addr, "detail")).trim(),
                    "delivery_time", pick ? "" : req.get("delivery_time"),
                    "pick_time", pick && Db.toInt(pickTime, 0) > 0 ? Db.time(Db.toInt(pickTime, 0) * 1000L) : pickTime,
                    "pick_code", pick ? String.format(Locale.ROOT, "%06d", s.random.nextInt(1000000)) : "",
                    "driver_mobile", "", "createtime", Db.now(), "comment_count", 0, "activity_id", 0,
                    "coupon_id", couponPrice > 0 ? couponId : "", "from_cart", fromCart));
            orderIds.add(id);
        }
        for (Line l : lines) {
            l.sku.addProperty("stock_num", String.valueOf((int) num(l.sku, "stock_num") - l.num));
            l.g.addProperty("sale", String.valueOf((int) num(l.g, "sale") + l.num));
            if (l.seckill != null) l.seckill.addProperty("sold", String.valueOf((int) num(l.seckill, "sold") + l.num));
        }
        if (couponUsed) MineRoutes.setCouponStatus(s, couponId, 1);
        if (fromCart) {
            String uid = str(req.user, "user_id");
            Db.remove(s, "cart", c -> uid.equals(str(c, "user_id")) && c.get("selected").getAsBoolean());
        }
        return obj("pay", Payments.request(s, req.user, orderIds, payTotal, payMode, "goods"), "order_id", String.join(",", orderIds));
    }

    // ------------------------------------------------------------------ orders

    static void orders(BackendServer s) {
        s.authRoute("Order/getOrderList", req -> {
            String status = req.get("status");
            List<JsonObject> orders = Db.mine(s, "orders", req.user);
            orders.sort((a, b) -> str(b, "createtime").compareTo(str(a, "createtime")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : orders) {
                if (!status.isEmpty() && !status.equals(str(o, "status"))) continue;
                rows.add(orderRow(s, o));
            }
            return obj("data", arr(Db.page(rows, req.getInt("page", 1), 10)));
        });
        s.authRoute("Order/orderDetail", req -> orderDetail(s, myOrder(s, req)));
        s.authRoute("Order/sendPay", req -> {
            JsonObject o = myOrder(s, req);
            if ((int) num(o, "status") != 1) throw new Fail(FAIL, "订单不是待支付状态");
            List<String> ids = new ArrayList<>();
            ids.add(str(o, "id"));
            return Payments.request(s, req.user, ids, num(o, "pay_price"), str(o, "pay_mode"), "goods");
        });
        // Unpaid: cancelled (stock and coupon given back); paid or finished: after-sales.
        s.authRoute("Order/cancelOrder", req -> {
            JsonObject o = myOrder(s, req);
            int status = (int) num(o, "status");
            if (status == 1) {
                o.addProperty("status", 4);
                for (JsonElement e : o.getAsJsonArray("goods")) {
                    JsonObject x = e.getAsJsonObject();
                    JsonObject g = Catalog.goods(s, str(x, "goods_id"));
                    JsonObject sku = Catalog.sku(g, str(x, "goods_spec_id"));
                    sku.addProperty("stock_num", String.valueOf((int) num(sku, "stock_num") + (int) num(x, "total_num")));
                    if (!str(x, "seckill_goods_id").isEmpty()) {
                        JsonObject k = Catalog.seckill(s, str(x, "seckill_goods_id"));
                        k.addProperty("sold", String.valueOf(Math.max(0, (int) num(k, "sold") - (int) num(x, "total_num"))));
                    }
                }
                if (!str(o, "coupon_id").isEmpty()) MineRoutes.setCouponStatus(s, str(o, "coupon_id"), 0);
            } else if (status == 2 || status == 3 || status == 5 || status == 7) {
                o.addProperty("status", 6);
                o.addProperty("after_sales_status", 1);
                o.addProperty("after_sales_attr", "售后处理中");
            } else {
                throw new Fail(FAIL, "当前订单状态不可取消");
            }
            return null;
        });
        s.authRoute("order/confirmOrder", req -> {
            JsonObject o = myOrder(s, req);
            int status = (int) num(o, "status");
            if (status != 3 && status != 7 && status != 2) throw new Fail(FAIL, "当前订单状态不可确认收货");
            o.addProperty("status", 5);
            for (JsonElement e : o.getAsJsonArray("goods")) e.getAsJsonObject().addProperty("is_can_evaluate", "1");
            return null;
        });
        // Goods of a web page's cart (ConfirmOrderBody JSON: goods [{goods_id, goods_spec_id, inventory}]): the order to confirm.
        s.authRoute("order/order", req -> {
            JsonObject body = req.json == null || !req.json.isJsonObject() ? new JsonObject() : req.json.getAsJsonObject();
            List<Line> lines = new ArrayList<>();
            if (body.has("goods") && body.get("goods").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("goods")) {
                    JsonObject x = e.getAsJsonObject();
                    Line l = new Line();
                    l.g = Catalog.goods(s, str(x, "goods_id"));
                    l.sku = Catalog.sku(l.g, str(x, "goods_spec_id"));
                    l.num = Math.max(1, Db.toInt(str(x, "inventory"), 1));
                    if (num(l.sku, "stock_num") < l.num) throw new Fail(FAIL, str(l.g, "goods_name") + " 库存不足");
                    lines.add(l);
                }
            }
            if (lines.isEmpty()) throw new Fail(FAIL, "结算数据有误");
            return quote(s, req, lines);
        });
        s.authRoute("user/getOrderStatistics", req -> {
            int[] n = new int[8];
            for (JsonObject o : Db.mine(s, "orders", req.user)) n[Math.min(7, Math.max(0, (int) num(o, "status")))]++;
            return obj("to_be_pay", String.valueOf(n[1]), "to_be_delivered", String.valueOf(n[2] + n[3]), "to_be_taken", String.valueOf(n[7]));
        });
    }

    static JsonObject myOrder(BackendServer s, BackendServer.Req req) {
        JsonObject o = Db.need(s, "orders", "id", req.get("order_id"), "订单");
        if (!str(o, "user_id").equals(str(req.user, "user_id"))) throw new Fail(FAIL, "订单不存在");
        return o;
    }

    /** GoodsOrderBean.DataBean. */
    static JsonObject orderRow(BackendServer s, JsonObject o) {
        JsonObject shop = Catalog.shop(s, str(o, "shop_id"));
        int status = (int) num(o, "status");
        int count = 0;
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goods")) {
            goods.add(Db.pick(e.getAsJsonObject(), "id", "goods_id", "goods_name", "images", "is_can_evaluate"));
            count += (int) num(e.getAsJsonObject(), "total_num");
        }
        return obj("id", str(o, "id"), "order_no", str(o, "order_no"), "order_type", str(o, "order_type"), "status", status,
                "status_attr", STATUS[Math.min(7, Math.max(0, status))], "shop_id", str(shop, "id"), "shop_name", str(shop, "shop_name"),
                "shop_logo", str(shop, "logo"), "pay_price", str(o, "pay_price"), "sum_total", String.valueOf(count),
                "comment_count", (int) num(o, "comment_count"), "activity_id", (int) num(o, "activity_id"),
                "qr_code", str(o, "pick_code"), "goods", goods);
    }

    /** OrderDetailBean. */
    static JsonObject orderDetail(BackendServer s, JsonObject o) {
        JsonObject shop = Catalog.shop(s, str(o, "shop_id"));
        JsonObject d = o.deepCopy();
        d.remove("user_id");
        int status = (int) num(o, "status");
        d.addProperty("status_attr", STATUS[Math.min(7, Math.max(0, status))]);
        d.addProperty("shop_name", str(shop, "shop_name"));
        d.addProperty("shop_logo", str(shop, "logo"));
        d.addProperty("shop_mobile", str(shop, "mobile"));
        d.addProperty("shop_address", str(shop, "address"));
        d.addProperty("qr_code", str(o, "pick_code"));
        if (!d.has("after_sales_status")) d.addProperty("after_sales_status", 0);
        if (!d.has("after_sales_attr")) d.addProperty("after_sales_attr", "");
        for (String k : new String[]{"express_no", "express_company", "freight_image", "receipt_image", "pick_time", "pick_code"}) {
            if (!d.has(k)) d.addProperty(k, "");
        }
        return d;
    }

    // ------------------------------------------------------------------ reviews

    static void reviews(BackendServer s) {
        // type 0 all, 1 good (4-5 stars), 2 medium (3), 3 negative (1-2), 4 with photos.
        s.route("order_comment/getLists", req -> {
            String goodsId = req.get("goods_id"), shopId = req.get("shop_id");
            List<JsonObject> all = Db.where(s, "comments", c -> Db.toInt(goodsId, 0) > 0
                    ? goodsId.equals(str(c, "goods_id")) : Db.toInt(shopId, 0) <= 0 || shopId.equals(str(c, "shop_id")));
            all.sort((a, b) -> str(b, "createdate").compareTo(str(a, "createdate")));
            int good = 0, medium = 0, negative = 0, images = 0;
            double stars = 0;
            int type = req.getInt("type", 0);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject c : all) {
                double star = num(c, "star");
                boolean photo = c.getAsJsonArray("images").size() > 0;
                stars += star;
                if (star >= 4) good++;
                else if (star >= 3) medium++;
                else negative++;
                if (photo) images++;
                boolean hit = type == 0 || (type == 1 && star >= 4) || (type == 2 && star >= 3 && star < 4)
                        || (type == 3 && star < 3) || (type == 4 && photo);
                if (!hit) continue;
                JsonObject r = c.deepCopy();
                if ((int) num(c, "is_anonymity") == 1) {
                    r.addProperty("nickname", "匿名用户");
                    r.addProperty("avatar", "");
                }
                rows.add(r);
            }
            return obj("count", all.size(), "good_reputation_count", good, "medium_review_count", medium,
                    "negative_comment_count", negative, "have_image_count", images,
                    "star", all.isEmpty() ? "5.0" : String.format(Locale.ROOT, "%.1f", stars / all.size()),
                    "list", arr(Db.page(rows, req.getInt("page", 1), req.getInt("limit", 10))));
        });
        // GoodsCommentRO: {goods: [{content, star, litestore_order_goods_id, goods_id, images}], is_anonymity, shop_id, shop_star}.
        s.authRoute("order_comment/addJson", req -> addComments(s, req, req.json == null || !req.json.isJsonObject()
                ? new JsonObject() : req.json.getAsJsonObject()));
        // The form variant: goods[i][goods_id|litestore_order_goods_id|star|content|images] ("[url, url]"), shop_id, shop_star, is_anonymity.
        s.authRoute("order_comment/add", req -> {
            JsonObject ro = obj("shop_id", req.get("shop_id"), "shop_star", req.get("shop_star"), "is_anonymity", req.get("is_anonymity"));
            JsonArray goods = new JsonArray();
            for (int i = 0; req.params.containsKey("goods[" + i + "][litestore_order_goods_id]"); i++) {
                String p = "goods[" + i + "][";
                JsonArray images = new JsonArray();
                for (String u : req.get(p + "images]").replaceAll("^\\[|\\]$", "").split(",")) if (!u.trim().isEmpty()) images.add(u.trim());
                goods.add(obj("goods_id", req.get(p + "goods_id]"), "litestore_order_goods_id", req.get(p + "litestore_order_goods_id]"),
                        "star", req.get(p + "star]"), "content", req.get(p + "content]"), "images", images));
            }
            ro.add("goods", goods);
            return addComments(s, req, ro);
        });
    }

    static Object addComments(BackendServer s, BackendServer.Req req, JsonObject ro) {
        {
            JsonArray items = ro.has("goods") && ro.get("goods").isJsonArray() ? ro.getAsJsonArray("goods") : new JsonArray();
            if (items.size() == 0) throw new Fail(FAIL, "请填写评价内容");
            for (JsonElement e : items) {
                JsonObject it = e.getAsJsonObject();
                JsonObject order = null, line = null;
                for (JsonObject o : Db.mine(s, "orders", req.user)) {
                    for (JsonElement ge : o.getAsJsonArray("goods")) {
                        if (str(ge.getAsJsonObject(), "id").equals(str(it, "litestore_order_goods_id"))) {
                            order = o;
                            line = ge.getAsJsonObject();
                        }
                    }
                }
                if (line == null || !"1".equals(str(line, "is_can_evaluate"))) throw new Fail(FAIL, "该商品不可评价");
                double star = Db.toDouble(str(it, "star"));
                if (star < 1 || star > 5) throw new Fail(FAIL, "请选择评分");
                JsonArray images = it.has("images") && it.get("images").isJsonArray() ? it.getAsJsonArray("images") : new JsonArray();
                Db.add(s, "comments", obj("id", Db.toInt(Db.nextId(s, "comments", "id", 1), 1), "goods_id", Db.toInt(str(line, "goods_id"), 0),
                        "shop_id", Db.toInt(str(order, "shop_id"), 0), "uid", Db.toInt(str(req.user, "user_id"), 0),
                        "nickname", str(req.user, "nickname"), "avatar", str(req.user, "avatar"), "content", str(it, "content"),
                        "star", star, "images", images, "is_anonymity", Db.toInt(str(ro, "is_anonymity"), 0), "createdate", Db.now(),
                        "litestore_order_goods_id", Db.toInt(str(line, "id"), 0), "shop_star", Db.toDouble(str(ro, "shop_star"))));
                line.addProperty("is_can_evaluate", "0");
                order.addProperty("comment_count", (int) num(order, "comment_count") + 1);
            }
            return null;
        }
    }

    // ------------------------------------------------------------------ favourites

    static boolean collected(BackendServer s, JsonObject user, String goodsId) {
        for (JsonObject c : Db.mine(s, "collection_goods", user)) if (goodsId.equals(str(c, "goods_id"))) return true;
        return false;
    }

    static void favourites(BackendServer s) {
        s.authRoute("collectiongoods/collectionGoods", req -> {
            JsonObject g = Catalog.goods(s, req.get("goods_id"));
            if (collected(s, req.user, str(g, "goods_id"))) throw new Fail(FAIL, "已收藏");
            Db.add(s, "collection_goods", obj("user_id", str(req.user, "user_id"), "goods_id", str(g, "goods_id"),
                    "shop_id", str(g, "shop_id"), "time", Db.now()));
            return null;
        });
        // goods_id: one id or a comma list; is_all_selectd "1": all.
        s.authRoute("collectiongoods/delGoods", req -> {
            String uid = str(req.user, "user_id");
            boolean all = "1".equals(req.get("is_all_selectd"));
            java.util.Set<String> ids = Catalog.ids(req.get("goods_id"));
            if (!all && ids.isEmpty()) throw new Fail(FAIL, "请选择商品");
            Db.remove(s, "collection_goods", c -> uid.equals(str(c, "user_id")) && (all || ids.contains(str(c, "goods_id"))));
            return null;
        });
        s.authRoute("collectiongoods/getList", req -> {
            String search = req.get("search").trim();
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = Db.mine(s, "collection_goods", req.user);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject g = Catalog.goods(s, str(mine.get(i), "goods_id"));
                if (!search.isEmpty() && !str(g, "goods_name").contains(search)) continue;
                int stock = Catalog.stock(g);
                rows.add(obj("goods_id", str(g, "goods_id"), "shop_id", str(g, "shop_id"), "goods_name", str(g, "goods_name"),
                        "goods_image", Catalog.firstImage(g), "goods_price", money(Catalog.minPrice(g)), "stock", String.valueOf(stock),
                        "goods_sales", str(g, "sale"), "is_available", stock > 0, "select", false));
            }
            return arr(Db.page(rows, req.getInt("page", 1), req.getInt("limit", 10)));
        });
        // The store page reads both answers through handleResult(), which takes null data for an
        // error: they answer the shop's new collection state.
        s.authRoute("collectionshop/collectionShop", req -> {
            JsonObject shop = Catalog.shop(s, req.get("shop_id"));
            String uid = str(req.user, "user_id");
            if (Db.where(s, "collection_shop", c -> uid.equals(str(c, "user_id")) && str(shop, "id").equals(str(c, "shop_id"))).isEmpty()) {
                Db.add(s, "collection_shop", obj("user_id", uid, "shop_id", str(shop, "id"), "time", Db.now()));
            }
            return obj("collection", 1);
        });
        s.authRoute("collectionshop/delShop", req -> {
            String uid = str(req.user, "user_id"), shopId = req.get("shop_id");
            Db.remove(s, "collection_shop", c -> uid.equals(str(c, "user_id")) && shopId.equals(str(c, "shop_id")));
            return obj("collection", 0);
        });
        s.authRoute("collectionshop/getList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            List<JsonObject> mine = Db.mine(s, "collection_shop", req.user);
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject shop = Catalog.shop(s, str(mine.get(i), "shop_id"));
                JsonObject r = Db.pick(shop, "address", "score", "open", "close", "mobile", "logo", "lng", "lat", "shop_name",
                        "minimum_order", "business_license", "safe_license", "background_img");
                r.addProperty("id", Db.toInt(str(shop, "id"), 0));
                r.addProperty("distance", Catalog.distanceText(Db.kmFrom(req, shop)));
                r.addProperty("sale_count", str(shop, "month_sale"));
                r.addProperty("freight_fee", str(shop, "express_price"));
                r.addProperty("shop_notice", str(shop, "notice"));
                r.addProperty("is_available", true);
                rows.add(r);
            }
            return arr(Db.page(rows, req.getInt("page", 1), req.getInt("limit", 10)));
        });
    }
}
