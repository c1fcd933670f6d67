// Part of the backend stand-in (see BackendServer): start screen, home page, sign-in, messages,
// categories, search and the goods lists (nearby stores, mall, special price, buy-and-give, flash sale).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.Fail;
import static backend.Db.arr;
import static backend.Db.money;
import static backend.Db.num;
import static backend.Db.obj;
import static backend.Db.str;

final class HomeRoutes {

    private HomeRoutes() {
    }

    static void register(BackendServer s) {
        start(s);
        home(s);
        messages(s);
        lists(s);
        search(s);
    }

    /** Launch screen, version, location, agent check, page visits, new-user coupons. */
    static void start(BackendServer s) {
        s.route("index/getLaunchScreen", req -> s.db.get("launch_screen"));
        s.route("sconfig/index", req -> {
            JsonObject ads = s.db.getAsJsonObject("ads");
            if (!ads.has(req.get("name"))) throw new Fail(FAIL, "广告不存在");
            return ads.get(req.get("name"));
        });
        // Requested raw by the version checker: the envelope itself is read as UpdateBean.
        s.route("app/version", req -> s.db.get("app_version"));
        s.authRoute("Member/setLocation", req -> {
            if (Db.toDouble(req.get("lat")) == 0 && Db.toDouble(req.get("lng")) == 0) throw new Fail(FAIL, "位置无效");
            req.user.addProperty("lng", req.get("lng"));
            req.user.addProperty("lat", req.get("lat"));
            req.user.addProperty("location_time", Db.now());
            return null;
        });
        s.route("index/hasAgent", req -> {
            double lng = Db.toDouble(req.get("lng")), lat = Db.toDouble(req.get("lat"));
            JsonObject nearest = null;
            double best = Double.MAX_VALUE;
            for (JsonObject a : Db.table(s, "agents")) {
                double d = Db.km(lng, lat, num(a, "lng"), num(a, "lat"));
                if (d <= num(a, "radius_km")) return obj("hasAgent", true, "redirect_lat", "", "redirect_lng", "",
                        "location_text", str(a, "city"), "alert_text", "", "alert_button_text", "");
                if (d < best) {
                    best = d;
                    nearest = a;
                }
            }
            String city = str(nearest, "city");
            return obj("hasAgent", false, "redirect_lat", str(nearest, "lat"), "redirect_lng", str(nearest, "lng"),
                    "location_text", city, "alert_text", "当前位置暂未开通服务，为您切换到" + city,
                    "alert_button_text", "切换到" + city);
        });
        s.route("index/accessAction", req -> {
            JsonObject user = Db.optUser(s, req);
            Db.add(s, "access_log", obj("id", req.get("id"), "user_id", user == null ? "" : str(user, "user_id"), "time", Db.now()));
            return null;
        });
        s.authRoute("coupon/addNewCoupon", req -> {
            JsonArray given = new JsonArray();
            if (req.user.has("new_coupon_received") && req.user.get("new_coupon_received").getAsBoolean()) return given;
            for (JsonObject c : Db.where(s, "coupons", c -> c.get("new_user").getAsBoolean())) {
                MineRoutes.grantCoupon(s, req.user, c);
                given.add(obj("coupon_money", str(c, "coupon_money")));
            }
            req.user.addProperty("new_coupon_received", true);
            return given;
        });
        s.route("customer/index", req -> s.db.get("customer"));
    }

    /** Home configuration, labels and their goods, daily sign-in. */
    static void home(BackendServer s) {
        s.route("index/indexConfig", req -> {
            JsonObject home = s.db.getAsJsonObject("home");
            JsonObject data = obj("banner", home.get("banner").deepCopy(), "tool", home.get("tool").deepCopy(),
                    "discount_shop", home.get("discount_shop").deepCopy());
            JsonArray activities = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("activity")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("extend_info", a.get("extend_info").toString());
                JsonArray list = new JsonArray();
                long countdown = 0;
                if ("seckill".equals(str(a, "source"))) {
                    countdown = Catalog.secondsToMidnight();
                    for (JsonObject k : Db.table(s, "seckill")) {
                        list.add(obj("goods_id", str(k, "goods_id"), "images", Catalog.firstImage(Catalog.goods(s, str(k, "goods_id"))),
                                "goods_price", str(k, "goods_price")));
                    }
                } else {
                    for (JsonObject g : Db.where(s, "goods", g -> g.get("special").getAsBoolean())) {
                        list.add(obj("goods_id", str(g, "goods_id"), "images", Catalog.firstImage(g), "goods_price", money(Catalog.minPrice(g))));
                    }
                }
                a.remove("source");
                a.add("data", obj("countdown", countdown, "list", list));
                activities.add(a);
            }
            data.add("activity", activities);
            JsonArray zones = new JsonArray();
            for (JsonElement e : home.getAsJsonArray("special_zone")) {
                JsonObject z = e.getAsJsonObject().deepCopy();
                JsonArray list = new JsonArray();
                for (JsonElement id : z.getAsJsonArray("goods_ids")) {
                    list.add(Db.pick(Catalog.row(s, Catalog.goods(s, id.getAsString()), req), "goods_id", "shop_id", "images", "goods_name", "goods_price"));
                }
                z.remove("goods_ids");
                z.add("goods_list", list);
                zones.add(z);
            }
            data.add("special_zone", zones);
            return data;
        });
        // just_list "0": the label tabs; "1": a page of the label's goods.
        s.route("index/indexLabel", req -> {
            if (!"1".equals(req.get("just_list"))) {
                JsonArray labels = new JsonArray();
                for (JsonObject l : Db.table(s, "labels")) labels.add(obj("id", str(l, "id"), "title", str(l, "title")));
                return labels;
            }
            JsonObject label = Db.need(s, "labels", "id", req.get("label_id"), "标签");
            List<JsonObject> goods = Catalog.filter(s, "", str(label, "c_id"), "", "");
            Catalog.sort(s, goods, "sale", "desc", req);
            return arr(Db.page(Catalog.rows(s, goods, req), req.getInt("page", 1), req.getInt("limit", 10)));
        });
        s.authRoute("index/getSignData", req -> signData(req.user));
        s.authRoute("index/userSign", req -> {
            String today = Db.day(System.currentTimeMillis());
            JsonArray days = BackendServer.array(req.user, "sign_days");
            for (JsonElement d : days) if (today.equals(d.getAsString())) throw new Fail(FAIL, "今日已签到");
            days.add(today);
            return signData(req.user);
        });
    }

    /** {count: days signed in all, can_sign "1" when today is not signed, list: this month's signed days}. */
    static JsonObject signData(JsonObject user) {
        String today = Db.day(System.currentTimeMillis());
        String month = today.substring(0, 8);
        JsonArray days = BackendServer.array(user, "sign_days");
        JsonArray list = new JsonArray();
        boolean signedToday = false;
        for (JsonElement d : days) {
            String day = d.getAsString();
            if (day.equals(today)) signedToday = true;
            if (day.startsWith(month)) list.add(obj("day", String.valueOf(Integer.parseInt(day.substring(8)))));
        }
        return obj("count", String.valueOf(days.size()), "can_sign", signedToday ? "0" : "1", "list", list);
    }

    /** Local messages with a per-user read flag. */
    static void messages(BackendServer s) {
        s.authRoute("index/getUnreadMsgCount", req -> {
            int unread = 0;
            for (JsonObject m : Db.table(s, "messages")) if (!read(req.user, m)) unread++;
            return obj("count", unread);
        });
        s.authRoute("index/getLocalMsgList", req -> {
            int page = req.getInt("page", 1), limit = req.getInt("limit", 10);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject m : Db.table(s, "messages")) {
                JsonObject r = m.deepCopy();
                r.addProperty("status", read(req.user, m) ? 1 : 0);
                rows.add(r);
            }
            rows.sort(Comparator.comparing((JsonObject m) -> str(m, "created_time")).reversed());
            return obj("list", arr(Db.page(rows, page, limit)), "page", obj("current_page", Math.max(page, 1), "total", rows.size(),
                    "total_page", Db.lastPage(rows.size(), limit)));
        });
        s.authRoute("index/setReadFlag", req -> {
            JsonObject m = Db.need(s, "messages", "id", req.get("id"), "消息");
            if (!read(req.user, m)) BackendServer.array(req.user, "read_msgs").add(m.get("id"));
            return null;
        });
    }

    static boolean read(JsonObject user, JsonObject msg) {
        for (JsonElement e : BackendServer.array(user, "read_msgs")) if (e.getAsString().equals(str(msg, "id"))) return true;
        return false;
    }

    /** Categories, category goods, nearby stores, mall, special price, buy-and-give, flash sale. */
    static void lists(BackendServer s) {
        s.route("index/category_all", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : Db.table(s, "categories")) list.add(Db.pick(c, "id", "name"));
            return obj("list", list);
        });
        s.route("index/category_recommend", req -> {
            JsonArray list = new JsonArray();
            for (JsonObject c : Db.where(s, "categories", c -> c.get("recommend").getAsBoolean())) {
                list.add(obj("c_id", str(c, "id"), "name", str(c, "name"), "image", str(c, "image")));
            }
            return obj("list", list);
        });
        // Category goods (ClassFragment; WineClassify uses "sort" and "name"); sa_ids: the coupon's categories.
        s.route("index/category_list", req -> {
            String cIds = "0".equals(req.get("c_id")) ? "" : req.get("c_id");
            java.util.Set<String> couponCats = Catalog.ids(req.get("sa_ids"));
            List<JsonObject> goods = Catalog.filter(s, req.get("name"), cIds, "", req.get("search_cond"));
            if (!couponCats.isEmpty()) goods.removeIf(g -> !couponCats.contains(str(g, "c_id")));
            String key = req.get("sort_key").isEmpty() ? req.get("sort") : req.get("sort_key");
            Catalog.sort(s, goods, key, req.get("sort_type"), req);
            return obj("list", Db.paged(Catalog.rows(s, goods, req), req.getInt("page", 1), req.getInt("limit", 10), "data"));
        });
        s.route("goods/getSearchFields", req -> {
            String cId = req.get("c_id");
            JsonArray fields = new JsonArray();
            for (JsonObject f : Db.table(s, "search_fields")) {
                JsonArray values = new JsonArray();
                if ("brand".equals(str(f, "id"))) {
                    for (JsonObject b : Db.where(s, "brands", b -> cId.isEmpty() || "0".equals(cId) || cId.equals(str(b, "c_id")))) {
                        values.add(obj("id", str(b, "id"), "pid", "brand", "text", str(b, "text")));
                    }
                } else {
                    for (JsonElement v : f.getAsJsonArray("values")) {
                        JsonObject x = v.getAsJsonObject().deepCopy();
                        x.addProperty("pid", str(f, "id"));
                        values.add(x);
                    }
                }
                if (values.size() > 0) fields.add(obj("id", str(f, "id"), "text", str(f, "text"), "values", values));
            }
            return fields;
        });
        s.route("goods/getGoodsCategoryTags", req -> s.db.get("category_tags"));
        // Self-run products (mall): MallBean (tags only) or MallProductBean {list: page}.
        s.route("index/self_products_list", req -> {
            String tags = req.get("tags");
            // with a tag, c_id is the id of that category tag (goods/getGoodsCategoryTags), not a category
            List<JsonObject> goods = Catalog.filter(s, req.get("name"), tags.isEmpty() ? req.get("c_id") : "", "", "");
            goods.removeIf(g -> !g.get("self").getAsBoolean()
                    || (!tags.isEmpty() && !g.getAsJsonArray("tags").toString().contains("\"" + tags + "\"")));
            Catalog.sort(s, goods, req.get("sort_key"), req.get("sort_type"), req);
            return obj("list", Db.paged(Catalog.rows(s, goods, req), req.getInt("page", 1), req.getInt("limit", 10), "data"));
        });
        s.route("special/index", req -> {
            List<JsonObject> goods = Db.where(s, "goods", g -> g.get("special").getAsBoolean());
            Catalog.sort(s, goods, req.get("sort_key"), req.get("sort_type"), req);
            return obj("data", arr(Db.page(Catalog.rows(s, goods, req), req.getInt("page", 1), 10)));
        });
        s.route("special/buygive", req -> {
            List<JsonObject> goods = Db.where(s, "goods", g -> g.has("buy_give"));
            Catalog.sort(s, goods, req.get("sort_key"), req.get("sort_type"), req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject g : goods) {
                JsonObject r = Catalog.row(s, g, req);
                JsonObject b = g.getAsJsonObject("buy_give");
                r.addProperty("buy_give_num", str(b, "give"));
                r.addProperty("buy_give_cart_text", "每买" + str(b, "buy") + "件赠" + str(b, "give") + "件");
                r.addProperty("category_id", str(g, "category_id"));
                rows.add(r);
            }
            return Db.paged(rows, req.getInt("page", 1), 10, "data");
        });
        s.route("index/index", req -> {
            List<JsonObject> shops = Db.table(s, "shops");
            String key = req.get("sort_key");
            if ("distance".equals(key) || key.isEmpty()) Db.sort(shops, Comparator.comparingDouble(x -> Db.kmFrom(req, x)), "desc".equals(req.get("sort_type")));
            else if ("sale".equals(key)) Db.sort(shops, Comparator.comparingDouble(x -> num(x, "month_sale")), !"asc".equals(req.get("sort_type")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject shop : shops) {
                JsonArray goods = new JsonArray();
                for (JsonObject g : Db.where(s, "goods", g -> str(g, "shop_id").equals(str(shop, "id")))) {
                    if (goods.size() < 3) goods.add(Db.pick(Catalog.row(s, g, req), "goods_id", "shop_id", "images", "goods_name", "goods_price"));
                }
                rows.add(obj("id", str(shop, "id"), "logo", str(shop, "logo"), "shop_name", str(shop, "shop_name"),
                        "review", str(shop, "score"), "month_sale", str(shop, "month_sale"), "minimum_order", str(shop, "minimum_order"),
                        "distance", Math.round(Db.kmFrom(req, shop) * 10) / 10.0, "rebate_info", Catalog.rebateInfo(shop), "goods", goods));
            }
            return obj("list", arr(Db.page(rows, req.getInt("page", 1), req.getInt("page_size", 10))));
        });
        s.route("Seckill/getList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject k : Db.table(s, "seckill")) {
                JsonObject g = Catalog.goods(s, str(k, "goods_id"));
                rows.add(obj("goods_id", str(g, "goods_id"), "store_id", str(g, "shop_id"), "seckill_goods_id", str(k, "seckill_goods_id"),
                        "goods_name", str(g, "goods_name"), "main_image", Catalog.firstImage(g), "goods_price", str(k, "goods_price"),
                        "original_price", money(num(Catalog.sku(g, str(k, "goods_spec_id")), "goods_price")),
                        "goods_sales", str(k, "sold"), "purchase", str(k, "purchase"), "plan", Catalog.plan(k)));
            }
            return obj("list", arr(Db.page(rows, req.getInt("page", 1), req.getInt("limit", 10))),
                    "rule", s.db.get("seckill_rule"), "countdown", Catalog.secondsToMidnight());
        });
    }

    /** Keywords, goods and store search, the filter lists. */
    static void search(BackendServer s) {
        s.route("search/getRecommendKeyWord", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement k : s.db.getAsJsonArray("search_keywords")) list.add(obj("keyword", k.getAsString()));
            return list;
        });
        s.route("search/getGoodsList", req -> {
            List<JsonObject> goods = Catalog.filter(s, req.get("name").trim(), req.get("c_id"), req.get("shop_id"), req.get("search_cond"));
            Catalog.sort(s, goods, req.get("sort_key"), req.get("sort_type"), req);
            return obj("list", Db.paged(Catalog.rows(s, goods, req), req.getInt("page", 1), req.getInt("limit", 10), "data"));
        });
        s.route("goods/search", req -> {
            List<JsonObject> goods = Catalog.filter(s, req.get("name").trim(), "", "", "");
            Catalog.sort(s, goods, req.get("sort_key"), req.get("sort_type"), req);
            return obj("list", Db.paged(Catalog.rows(s, goods, req), req.getInt("page", 1), 10, "data"));
        });
        s.route("search/getStoreList", req -> {
            String name = req.get("name").trim();
            List<JsonObject> shops = new ArrayList<>();
            for (JsonObject shop : Db.table(s, "shops")) {
                boolean hit = str(shop, "shop_name").contains(name)
                        || !Catalog.filter(s, name, "", str(shop, "id"), "").isEmpty();
                if (hit) shops.add(shop);
            }
            if ("sale".equals(req.get("sort_key"))) Db.sort(shops, Comparator.comparingDouble(x -> num(x, "month_sale")), "desc".equals(req.get("sort_type")));
            else Db.sort(shops, Comparator.comparingDouble(x -> Db.kmFrom(req, x)), "desc".equals(req.get("sort_type")));
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject shop : shops) {
                JsonArray goods = new JsonArray();
                for (JsonObject g : Catalog.filter(s, "", "", str(shop, "id"), "")) {
                    goods.add(obj("goods_id", str(g, "goods_id"), "images", Catalog.firstImage(g)));
                }
                rows.add(obj("id", str(shop, "id"), "logo", str(shop, "logo"), "shop_name", str(shop, "shop_name"),
                        "distance", Catalog.distanceText(Db.kmFrom(req, shop)), "score", str(shop, "score"), "goods", goods));
            }
            return obj("list", arr(Db.page(rows, req.getInt("page", 1), req.getInt("limit", 10))));
        });
        // Filters for the search result: brands (of the category), categories (of the brand), attributes.
        s.route("Search/getFilterList", req -> {
            String cId = req.get("category_id"), brandId = req.get("brand_id");
            JsonArray brands = new JsonArray(), cats = new JsonArray(), attrs = new JsonArray();
            for (JsonObject b : Db.where(s, "brands", b -> cId.isEmpty() || cId.equals(str(b, "c_id")))) {
                brands.add(obj("id", str(b, "id"), "pid", "brand", "text", str(b, "text")));
            }
            Map<String, String> catNames = new LinkedHashMap<>();
            for (JsonObject g : Db.table(s, "goods")) {
                if (brandId.isEmpty() || brandId.equals(str(g.getAsJsonObject("attrs"), "brand"))) {
                    JsonObject c = Db.find(s, "categories", "id", str(g, "c_id"));
                    catNames.put(str(c, "id"), str(c, "name"));
                }
            }
            catNames.forEach((id, name) -> cats.add(obj("id", id, "pid", "category", "text", name)));
            for (JsonObject f : Db.where(s, "search_fields", f -> f.has("values"))) attrs.add(f.deepCopy());
            return obj("brand", brands, "category", cats, "attributes", attrs);
        });
    }
}
