// Part of the backend stand-in (see BackendServer): the goods catalogue (shops, categories, goods
// with spec groups and SKUs, flash sales), and the list rows the app's beans read from it.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static backend.Db.money;
import static backend.Db.num;
import static backend.Db.obj;
import static backend.Db.str;

/**
 * Looks up goods, shops and flash-sale rows in the in-memory tables and shapes them for the app's
 * lists. row builds one list entry: the first SKU's spec id, the lowest SKU price to two decimals,
 * the summed stock, the first image, and the km from the request's position to the goods' shop.
 * filter keeps the goods that pass the keyword, category, shop id and search_cond checks
 * (matches). sort then orders them by price, sale or distance, and leaves them as they are for any
 * other key. given grants the free count per whole lot bought: buy 3 give 1 with 7 ordered gives
 * 7/3*1 = 2.
 */
final class Catalog {

    private Catalog() {
    }

    static JsonObject goods(BackendServer s, String goodsId) {
        return Db.need(s, "goods", "goods_id", goodsId, "商品");
    }

    static JsonObject shop(BackendServer s, String shopId) {
        return Db.need(s, "shops", "id", shopId, "店铺");
    }

    static List<JsonObject> skus(JsonObject g) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : g.getAsJsonArray("skus")) rows.add(e.getAsJsonObject());
        return rows;
    }

    /** The SKU by goods_spec_id; an empty id means the goods' first SKU. */
    static JsonObject sku(JsonObject g, String specId) {
        List<JsonObject> skus = skus(g);
        if (specId == null || specId.isEmpty()) return skus.get(0);
        for (JsonObject k : skus) if (specId.equals(str(k, "goods_spec_id"))) return k;
        throw new BackendServer.Fail(BackendServer.FAIL, "商品规格不存在");
    }

    /** The spec value names of a SKU, e.g. "2018 礼盒". */
    static String skuAttr(JsonObject g, JsonObject sku) {
        StringBuilder sb = new StringBuilder();
        Set<String> ids = new HashSet<>(Arrays.asList(str(sku, "spec_sku_id").split("_")));
        for (JsonElement grp : g.getAsJsonArray("spec_groups")) {
            for (JsonElement it : grp.getAsJsonObject().getAsJsonArray("spec_items")) {
                if (ids.contains(str(it.getAsJsonObject(), "item_id"))) {
                    if (sb.length() > 0) sb.append(' ');
                    sb.append(str(it.getAsJsonObject(), "spec_value"));
                }
            }
        }
        return sb.toString();
    }

    static double minPrice(JsonObject g) {
        double min = Double.MAX_VALUE;
        for (JsonObject k : skus(g)) min = Math.min(min, num(k, "goods_price"));
        return min;
    }

    static int stock(JsonObject g) {
        int n = 0;
        for (JsonObject k : skus(g)) n += (int) num(k, "stock_num");
        return n;
    }

    static String firstImage(JsonObject g) {
        JsonArray a = g.getAsJsonArray("images");
        return a.size() == 0 ? "" : a.get(0).getAsString();
    }

    /** One goods as the list beans read it (AllGoodsBean.GoodsItem, HomeBean, MallProductBean, DiscountBean...). */
    static JsonObject row(BackendServer s, JsonObject g, BackendServer.Req req) {
        JsonObject shop = shop(s, str(g, "shop_id"));
        JsonObject o = obj("goods_id", str(g, "goods_id"), "shop_id", str(g, "shop_id"),
                "goods_spec_id", str(skus(g).get(0), "goods_spec_id"), "images", firstImage(g),
                "goods_name", str(g, "goods_name"), "goods_price", money(minPrice(g)), "market_price", str(g, "market_price"),
                "shop_name", str(shop, "shop_name"), "sale", str(g, "sale"), "stock_num", String.valueOf(stock(g)),
                "distance", distanceText(Db.kmFrom(req, shop)), "labels", g.get("labels").deepCopy());
        JsonObject give = g.has("buy_give") ? g.getAsJsonObject("buy_give") : null;
        o.addProperty("buy_give_activity", give == null ? "0" : "1");
        o.addProperty("buy_give_text", give == null ? "" : str(give, "text"));
        return o;
    }

    static List<JsonObject> rows(BackendServer s, List<JsonObject> goods, BackendServer.Req req) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject g : goods) rows.add(row(s, g, req));
        return rows;
    }

    static String distanceText(double km) {
        return String.format(java.util.Locale.ROOT, "%.1f", km);
    }

    /** Goods sorted by sort_key (goods_price, sale, distance; else default order) and sort_type (asc/desc). */
    static void sort(BackendServer s, List<JsonObject> goods, String key, String type, BackendServer.Req req) {
        Comparator<JsonObject> c;
        if ("goods_price".equals(key) || "price".equals(key)) c = Comparator.comparingDouble(Catalog::minPrice);
        else if ("sale".equals(key)) c = Comparator.comparingDouble(g -> num(g, "sale"));
        else if ("distance".equals(key)) c = Comparator.comparingDouble(g -> Db.kmFrom(req, shop(s, str(g, "shop_id"))));
        else return;
        Db.sort(goods, c, "desc".equals(type));
    }

    /**
     * Applies the list filters: name (keyword in goods or shop name), c_id (categories, comma
     * separated), shop_id, and search_cond JSON {"price":{"min","max"}, "<field>":[value ids]}
     * where a field is a goods attribute (brand, origin...).
     */
    static List<JsonObject> filter(BackendServer s, String name, String cIds, String shopId, String searchCond) {
        Set<String> cats = ids(cIds);
        JsonObject cond = null;
        if (searchCond != null && searchCond.trim().startsWith("{")) cond = JsonParser.parseString(searchCond).getAsJsonObject();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : Db.table(s, "goods")) {
            if (!name.isEmpty() && !str(g, "goods_name").contains(name)
                    && !str(shop(s, str(g, "shop_id")), "shop_name").contains(name)) continue;
            if (!cats.isEmpty() && !cats.contains(str(g, "c_id"))) continue;
            if (!shopId.isEmpty() && !shopId.equals(str(g, "shop_id"))) continue;
            if (cond != null && !matches(g, cond)) continue;
            out.add(g);
        }
        return out;
    }

    static boolean matches(JsonObject g, JsonObject cond) {
        for (Map.Entry<String, JsonElement> e : cond.entrySet()) {
            if ("price".equals(e.getKey())) {
                JsonObject p = e.getValue().getAsJsonObject();
                double min = Db.toDouble(str(p, "min")), max = Db.toDouble(str(p, "max")), price = minPrice(g);
                if (min > 0 && price < min) return false;
                if (max > 0 && price > max) return false;
            } else if (e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0) {
                String v = str(g.getAsJsonObject("attrs"), e.getKey());
                if ("c_id".equals(e.getKey()) || "category".equals(e.getKey())) v = str(g, "c_id");
                boolean any = false;
                for (JsonElement x : e.getValue().getAsJsonArray()) any |= x.getAsString().equals(v);
                if (!any) return false;
            }
        }
        return true;
    }

    static Set<String> ids(String commaList) {
        Set<String> set = new HashSet<>();
        for (String x : commaList.split(",")) if (!x.trim().isEmpty()) set.add(x.trim());
        return set;
    }

    /** Seconds left until the end of today (flash sales run by the day). */
    static long secondsToMidnight() {
        Calendar c = Calendar.getInstance();
        long now = c.getTimeInMillis();
        c.add(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return (c.getTimeInMillis() - now) / 1000;
    }

    static JsonObject seckill(BackendServer s, String seckillId) {
        return Db.need(s, "seckill", "seckill_goods_id", seckillId, "秒杀商品");
    }

    /** Percentage sold of a flash sale, as a whole number. */
    static String plan(JsonObject k) {
        double stock = num(k, "stock");
        return String.valueOf(stock <= 0 ? 100 : (int) Math.min(100, Math.floor(num(k, "sold") * 100 / stock)));
    }

    /** A shop's rebate (full reduction) for this goods total: the largest rule reached. */
    static double rebate(JsonObject shop, double total) {
        double best = 0;
        for (JsonElement r : shop.getAsJsonArray("rebates")) {
            JsonObject o = r.getAsJsonObject();
            if (total >= num(o, "full")) best = Math.max(best, num(o, "rebate_amount"));
        }
        return best;
    }

    /** [{rebate_amount, text}] as OrderNowDataBean.RebateInfo reads it. */
    static JsonArray rebateInfo(JsonObject shop) {
        JsonArray a = new JsonArray();
        for (JsonElement r : shop.getAsJsonArray("rebates")) a.add(Db.pick(r.getAsJsonObject(), "rebate_amount", "text"));
        return a;
    }

    /** Goods given free by a buy-N-get-M offer for this quantity. */
    static int given(JsonObject g, int num) {
        if (!g.has("buy_give")) return 0;
        JsonObject b = g.getAsJsonObject("buy_give");
        int buy = (int) num(b, "buy");
        return buy <= 0 ? 0 : num / buy * (int) num(b, "give");
    }
}
