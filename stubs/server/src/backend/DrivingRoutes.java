// Part of the backend stand-in (see BackendServer): designated driving. Place search and cities,
// price estimate from the charging rules, orders with status (10 in progress, 20 unpaid,
// 30 finished, 40 cancelled) and sub-status (101 searching, 102 accepted, 103 driver waiting,
// 104 on the trip, 201 trip ended unpaid, 202 cancelled with a fee unpaid, 300 done, 400 cancelled).
// Dispatch stand-in: a free driver within 10 km accepts an order dispatch_after_seconds after it
// was placed; with none, the search times out after seek_driver_limit_time. The later steps are
// the driver app's (driverStep); paying goes to the billing providers and stays unpaid.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.Fail;
import static backend.Db.arr;
import static backend.Db.money;
import static backend.Db.num;
import static backend.Db.obj;
import static backend.Db.str;

/**
 * Registers the designated-driving routes: place and city lookup, fare estimates, and the order
 * lifecycle in valet_orders. Order state moves lazily rather than on a timer. The list, init and
 * create routes, and every route going through myOrder, first call advance. advance hands a
 * searching order (101) to the nearest free driver once it is old enough, or cancels it after the
 * search limit. fee prices by the charging rule whose minute-of-day window holds now, and a window
 * ending before it starts wraps past midnight (1320 to 360 covers 1410). cancelOrder and
 * driverStep's trip end mark the driver free again.
 */
final class DrivingRoutes {

    private DrivingRoutes() {
    }

    static JsonObject valet(BackendServer s) {
        return s.db.getAsJsonObject("valet");
    }

    static void register(BackendServer s) {
        places(s);
        orders(s);
    }

    // ------------------------------------------------------------------ places, rules, estimate

    static void places(BackendServer s) {
        s.route("valet_poi/searchPoi", req -> {
            String kw = req.get("keywords").trim(), city = req.get("city").replace("市", "");
            String[] pos = req.get("position").split(",");
            double lng = pos.length == 2 ? Db.toDouble(pos[0]) : 0, lat = pos.length == 2 ? Db.toDouble(pos[1]) : 0;
            List<JsonObject> pois = Db.where(s, "pois", p -> (kw.isEmpty() || str(p, "name").contains(kw) || str(p, "address").contains(kw))
                    && (city.isEmpty() || str(p, "cityname").contains(city)));
            if (lng != 0 || lat != 0) pois.sort(Comparator.comparingDouble(p -> dist(lng, lat, str(p, "location"))));
            return obj("pois", arr(Db.page(pois, req.getInt("page", 1), req.getInt("offset", 20))));
        });
        // No query: hot cities then cities grouped by initial; with a query: the matching names.
        s.route("region/searchCityList", req -> {
            String q = req.get("query").trim().toLowerCase(java.util.Locale.ROOT);
            JsonArray result = new JsonArray();
            if (!q.isEmpty()) {
                for (JsonObject c : Db.table(s, "cities")) {
                    if (str(c, "name").contains(q) || str(c, "pinyin").startsWith(q)) result.add(str(c, "name"));
                }
                return obj("type", "search", "result", result);
            }
            JsonArray hot = new JsonArray();
            for (JsonElement h : s.db.getAsJsonArray("hot_cities")) hot.add(h.getAsString());
            result.add(obj("name", "热门", "items", hot));
            Map<String, JsonArray> groups = new TreeMap<>();
            for (JsonObject c : Db.table(s, "cities")) {
                groups.computeIfAbsent(str(c, "pinyin").substring(0, 1).toUpperCase(java.util.Locale.ROOT), k -> new JsonArray()).add(str(c, "name"));
            }
            groups.forEach((letter, items) -> result.add(obj("name", letter, "items", items)));
            return obj("type", "all", "result", result);
        });
        s.route("valet_action/chargingRule", req -> {
            JsonArray a = new JsonArray();
            a.add(obj("url", str(valet(s), "rule_url")));
            return a;
        });
        s.route("valet_charge/getCharge", req -> valet(s).get("charge_rules").deepCopy());
        s.route("valet_action/hasFreeTimeDriver", req -> {
            JsonArray results = new JsonArray();
            for (JsonObject d : freeDrivers(s, Db.toDouble(req.get("lng")), Db.toDouble(req.get("lat")))) {
                results.add(obj("location", obj("latitude", str(d, "lat"), "longitude", str(d, "lng"))));
            }
            return obj("results", results);
        });
        s.authRoute("valet_action/getEstimatePriceInfo", req -> {
            double[] p = points(req);
            JsonObject fee = fee(s, route(s, p), 0, 0);
            return obj("distance", str(fee, "distance"), "fee_info", fee, "steps", steps(p));
        });
    }

    static double dist(double lng, double lat, String location) {
        String[] p = location.split(",");
        return Db.km(lng, lat, Db.toDouble(p[0]), Db.toDouble(p[1]));
    }

    static double[] points(BackendServer.Req req) {
        double[] p = {Db.toDouble(req.get("origin_lng")), Db.toDouble(req.get("origin_lat")),
                Db.toDouble(req.get("destination_lng")), Db.toDouble(req.get("destination_lat"))};
        if (p[0] == 0 && p[1] == 0 || p[2] == 0 && p[3] == 0) throw new Fail(FAIL, "请选择起点和终点");
        return p;
    }

    /** Road distance in km: the straight line times the road factor. */
    static double route(BackendServer s, double[] p) {
        return Db.km(p[0], p[1], p[2], p[3]) * num(valet(s), "road_factor");
    }

    /** A straight route line "lng,lat;lng,lat;..." in ten steps. */
    static JsonArray steps(double[] p) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i <= 10; i++) {
            if (i > 0) sb.append(';');
            sb.append(String.format(java.util.Locale.ROOT, "%.6f,%.6f", p[0] + (p[2] - p[0]) * i / 10, p[1] + (p[3] - p[1]) * i / 10));
        }
        JsonArray a = new JsonArray();
        a.add(obj("polyline", sb.toString()));
        return a;
    }

    /** The charging rule of the current time of day. */
    static JsonObject rule(BackendServer s) {
        Calendar c = Calendar.getInstance();
        int now = c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
        for (JsonElement e : valet(s).getAsJsonArray("charge_rules")) {
            JsonArray t = e.getAsJsonObject().getAsJsonArray("time");
            int from = ShopRoutes.minutes(t.get(0).getAsString()), to = ShopRoutes.minutes(t.get(1).getAsString());
            if (from <= to ? now >= from && now < to : now >= from || now < to) return e.getAsJsonObject();
        }
        return valet(s).getAsJsonArray("charge_rules").get(0).getAsJsonObject();
    }

    /**
     * Fee for km driven and minutes on the trip (0: estimated from the speed), plus waiting minutes
     * over the free ones: starting fee covers the first kilometres, then per km and per minute.
     */
    static JsonObject fee(BackendServer s, double km, double minutes, double waitMinutes) {
        JsonObject r = rule(s), v = valet(s);
        if (minutes <= 0) minutes = Math.ceil(km / num(v, "speed_kmh") * 60);
        double startKm = num(r.getAsJsonObject("start"), "kilometers");
        double out = Math.max(0, Math.ceil(km - startKm));
        double start = num(r.getAsJsonObject("start"), "fee");
        double mileage = out / Math.max(1, num(r.getAsJsonObject("mileage"), "kilometers")) * num(r.getAsJsonObject("mileage"), "fee");
        double duration = Math.ceil(minutes / Math.max(1, num(r.getAsJsonObject("duration"), "minutes"))) * num(r.getAsJsonObject("duration"), "fee");
        double waiting = Math.max(0, Math.ceil(waitMinutes - num(v, "free_wait_minutes"))) * num(v, "wait_fee_per_minute");
        return obj("total_fee", money(start + mileage + duration + waiting), "starting_rule_distance", str(r.getAsJsonObject("start"), "kilometers"),
                "starting_fee", money(start), "mileage_fee", money(mileage), "out_distance", String.format(java.util.Locale.ROOT, "%.1f", out),
                "duration_fee", money(duration), "waiting_fee", money(waiting), "distance", String.format(java.util.Locale.ROOT, "%.1f", km));
    }

    static List<JsonObject> freeDrivers(BackendServer s, double lng, double lat) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : valet(s).getAsJsonArray("drivers")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("busy").getAsBoolean() && Db.km(lng, lat, num(d, "lng"), num(d, "lat")) <= 10) out.add(d);
        }
        out.sort(Comparator.comparingDouble(d -> Db.km(lng, lat, num(d, "lng"), num(d, "lat"))));
        return out;
    }

    static JsonObject driver(BackendServer s, String id) {
        for (JsonElement e : valet(s).getAsJsonArray("drivers")) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    // ------------------------------------------------------------------ orders

    static void orders(BackendServer s) {
        s.authRoute("valet_action/getInitOrderInfo", req -> {
            for (JsonObject o : Db.mine(s, "valet_orders", req.user)) {
                advance(s, o);
                int st = (int) num(o, "status");
                if (st == 10 || st == 20) return Db.pick(o, "id", "status", "origin", "destination");
            }
            return obj("id", "", "status", "0", "origin", "", "destination", "");
        });
        s.authRoute("valet_action/createOrder", req -> {
            for (JsonObject o : Db.mine(s, "valet_orders", req.user)) {
                advance(s, o);
                if ((int) num(o, "status") == 10) throw new Fail(FAIL, "您有进行中的订单");
                if ((int) num(o, "status") == 20) throw new Fail(FAIL, "您有未支付的订单");
            }
            double[] p = points(req);
            String mobile = req.get("mobile").isEmpty() ? str(req.user, "mobile") : req.get("mobile");
            if (!mobile.matches("1\\d{10}")) throw new Fail(FAIL, "手机号格式不正确");
            String id = Db.nextId(s, "valet_orders", "id", 1);
            Db.add(s, "valet_orders", obj("id", id, "user_id", str(req.user, "user_id"), "mobile", mobile,
                    "origin", Db.need(req, "origin", "请选择起点"), "destination", Db.need(req, "destination", "请选择终点"),
                    "origin_lng", req.get("origin_lng"), "origin_lat", req.get("origin_lat"),
                    "destination_lng", req.get("destination_lng"), "destination_lat", req.get("destination_lat"),
                    "status", "10", "sub_status", "101", "create_time", Db.seconds(), "distance", String.format(java.util.Locale.ROOT, "%.1f", route(s, p)),
                    "driver_id", "", "cancel_type", "", "cancel_time", "", "cancel_reason", "", "seek_driver_timeout", "0",
                    "has_evaluated", "0", "score", "", "comment", "", "price_info", fee(s, route(s, p), 0, 0)));
            return obj("id", id);
        });
        s.authRoute("valet_action/getOrderInfo", req -> detail(s, myOrder(s, req, "id")));
        s.authRoute("valet_action/getOrderList", req -> {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject o : Db.mine(s, "valet_orders", req.user)) {
                advance(s, o);
                rows.add(0, obj("id", str(o, "id"), "create_time", str(o, "create_time"), "origin", str(o, "origin"),
                        "destination", str(o, "destination"), "status", str(o, "status")));
            }
            return arr(Db.page(rows, req.getInt("page", 1), req.getInt("limit", 10)));
        });
        // Free while searching or within the free minutes after acceptance; later a cancel fee (unpaid: 202).
        s.authRoute("valet_action/cancelOrder", req -> {
            JsonObject o = myOrder(s, req, "id");
            int sub = (int) num(o, "sub_status");
            if (sub != 101 && sub != 105 && sub != 102 && sub != 103) throw new Fail(FAIL, "当前订单不可取消");
            JsonObject v = valet(s);
            long accepted = (long) num(o, "accept_time");
            boolean free = sub == 101 || sub == 105 || (sub == 102 && Db.seconds() - accepted <= num(v, "cancel_free_seconds"));
            JsonObject price = fee(s, 0, 1, 0);
            double cancelFee = free ? 0 : num(v, "cancel_fee");
            for (String k : new String[]{"starting_fee", "mileage_fee", "duration_fee", "waiting_fee"}) price.addProperty(k, "0.00");
            price.addProperty("total_fee", money(cancelFee));
            price.addProperty("distance", "0.0");
            o.add("price_info", price);
            o.addProperty("status", free ? "40" : "20");
            o.addProperty("sub_status", free ? "400" : "202");
            o.addProperty("cancel_type", "1");
            o.addProperty("cancel_time", Db.now());
            o.addProperty("cancel_reason", req.get("cancel_reason"));
            releaseDriver(s, o);
            JsonObject d = driver(s, str(o, "driver_id"));
            return obj("starting_fee", "0.00", "mileage_fee", "0.00", "duration_fee", "0.00", "cancel_fee", money(cancelFee),
                    "waiting_fee", "0.00", "total_fee", money(cancelFee), "distance", "0.0", "driver", d == null ? "" : str(d, "name"));
        });
        s.authRoute("valet_action/submitCancelReason", req -> {
            JsonObject o = myOrder(s, req, "id");
            if (str(o, "cancel_type").isEmpty()) throw new Fail(FAIL, "订单未取消");
            o.addProperty("cancel_reason", Db.need(req, "cancel_reason", "请选择取消原因"));
            JsonObject p = o.getAsJsonObject("price_info");
            return obj("starting_fee", str(p, "starting_fee"), "mileage_fee", str(p, "mileage_fee"), "duration_fee", str(p, "duration_fee"),
                    "cancel_fee", str(p, "total_fee"), "waiting_fee", str(p, "waiting_fee"), "total_fee", str(p, "total_fee"),
                    "distance", str(p, "distance"), "driver", "");
        });
        s.authRoute("valet_paying/pay", req -> {
            JsonObject o = myOrder(s, req, "order_id");
            if (!"20".equals(str(o, "status"))) throw new Fail(FAIL, "订单无需支付");
            List<String> ids = new ArrayList<>();
            ids.add("valet-" + str(o, "id"));
            // the driving screens send 2 for WeChat, 3 for Alipay
            String mode = req.get("pay_mode");
            if (!"2".equals(mode) && !"3".equals(mode)) throw new Fail(FAIL, "请选择支付方式");
            return Payments.request(s, req.user, ids, num(o.getAsJsonObject("price_info"), "total_fee"), "3".equals(mode) ? "1" : mode, "valet");
        });
        s.authRoute("valet_evaluation/evaluate", req -> {
            JsonObject o = myOrder(s, req, "order_id");
            if (!"300".equals(str(o, "sub_status"))) throw new Fail(FAIL, "订单完成后才能评价");
            if ("1".equals(str(o, "has_evaluated"))) throw new Fail(FAIL, "已评价");
            double score = Db.toDouble(req.get("score"));
            if (score < 1 || score > 5) throw new Fail(FAIL, "请选择评分");
            o.addProperty("has_evaluated", "1");
            o.addProperty("score", req.get("score"));
            o.addProperty("comment", req.get("content"));
            return obj("url", "");
        });
    }

    static JsonObject myOrder(BackendServer s, BackendServer.Req req, String param) {
        JsonObject o = Db.need(s, "valet_orders", "id", req.get(param), "订单");
        if (!str(o, "user_id").equals(str(req.user, "user_id"))) throw new Fail(FAIL, "订单不存在");
        advance(s, o);
        return o;
    }

    static void releaseDriver(BackendServer s, JsonObject o) {
        JsonObject d = driver(s, str(o, "driver_id"));
        if (d != null) d.addProperty("busy", false);
    }

    /** Dispatch stand-in: acceptance by the nearest free driver, or the search timing out. */
    static void advance(BackendServer s, JsonObject o) {
        if (!"101".equals(str(o, "sub_status"))) return;
        JsonObject v = valet(s);
        long age = Db.seconds() - (long) num(o, "create_time");
        if (age < num(v, "dispatch_after_seconds")) return;
        List<JsonObject> free = freeDrivers(s, num(o, "origin_lng"), num(o, "origin_lat"));
        if (!free.isEmpty()) {
            JsonObject d = free.get(0);
            d.addProperty("busy", true);
            o.addProperty("driver_id", str(d, "id"));
            o.addProperty("sub_status", "102");
            o.addProperty("accept_time", Db.seconds());
            double km = Db.km(num(d, "lng"), num(d, "lat"), num(o, "origin_lng"), num(o, "origin_lat")) * num(v, "road_factor");
            o.addProperty("estimate_arrived_time", Db.time(System.currentTimeMillis() + (long) Math.ceil(km / num(v, "speed_kmh") * 60 + 2) * 60000L));
        } else if (age >= num(v, "seek_driver_limit_time")) {
            o.addProperty("seek_driver_timeout", "1");
            o.addProperty("status", "40");
            o.addProperty("sub_status", "400");
            o.addProperty("cancel_type", "4");
            o.addProperty("cancel_time", Db.now());
        }
    }

    /**
     * The driver app's side, which this stand-in has no screen for: arrived (102 -> 103), trip
     * started (103 -> 104), trip ended (104 -> 201, status 20 unpaid, fee from the route and the
     * waiting and trip minutes).
     */
    static void driverStep(BackendServer s, JsonObject o) {
        advance(s, o);
        long now = Db.seconds();
        switch (str(o, "sub_status")) {
            case "102":
                o.addProperty("sub_status", "103");
                o.addProperty("arrive_time", now);
                break;
            case "103":
                o.addProperty("sub_status", "104");
                o.addProperty("start_time", now);
                break;
            case "104": {
                double km = Db.toDouble(str(o, "distance"));
                double wait = (num(o, "start_time") - num(o, "arrive_time")) / 60.0;
                double trip = Math.max(1, (now - num(o, "start_time")) / 60.0);
                o.add("price_info", fee(s, km, trip, wait));
                o.addProperty("status", "20");
                o.addProperty("sub_status", "201");
                o.addProperty("end_time", now);
                releaseDriver(s, o);
                break;
            }
            default:
                throw new Fail(FAIL, "订单状态不可推进");
        }
    }

    /** DrivingDetailBean. */
    static JsonObject detail(BackendServer s, JsonObject o) {
        JsonObject d = Db.pick(o, "id", "status", "sub_status", "origin", "origin_lng", "origin_lat", "destination", "destination_lng",
                "destination_lat", "cancel_type", "cancel_time", "seek_driver_timeout", "distance", "has_evaluated", "score");
        JsonObject v = valet(s);
        d.addProperty("seek_driver_limit_time", str(v, "seek_driver_limit_time"));
        d.addProperty("estimate_arrived_time", str(o, "estimate_arrived_time"));
        double[] p = {num(o, "origin_lng"), num(o, "origin_lat"), num(o, "destination_lng"), num(o, "destination_lat")};
        d.add("price_info", o.get("price_info").deepCopy());
        JsonArray results = new JsonArray();
        for (JsonObject f : freeDrivers(s, p[0], p[1])) results.add(obj("location", obj("latitude", str(f, "lat"), "longitude", str(f, "lng"))));
        d.add("has_free_time_driver", obj("results", results));
        JsonObject drv = driver(s, str(o, "driver_id"));
        d.add("driver", drv == null ? null : Db.pick(drv, "name", "mobile", "avatar", "score", "driving_years", "order_count"));
        d.addProperty("lng", drv == null ? str(o, "origin_lng") : str(drv, "lng"));
        d.addProperty("lat", drv == null ? str(o, "origin_lat") : str(drv, "lat"));
        d.addProperty("total_distance", str(o, "distance"));
        boolean onTrip = "104".equals(str(o, "sub_status"));
        d.addProperty("past_distance", onTrip ? "0.0" : "201".equals(str(o, "sub_status")) || "300".equals(str(o, "sub_status")) ? str(o, "distance") : "0.0");
        d.addProperty("is_late", "102".equals(str(o, "sub_status")) && !str(o, "estimate_arrived_time").isEmpty()
                && Db.now().compareTo(str(o, "estimate_arrived_time")) > 0);
        d.addProperty("useThirdApi", false);
        d.add("steps", steps(p));
        JsonObject past = obj("startPoint", obj("location", str(o, "origin_lng") + "," + str(o, "origin_lat")),
                "endPoint", obj("location", onTrip ? d.get("lng").getAsString() + "," + d.get("lat").getAsString()
                        : str(o, "destination_lng") + "," + str(o, "destination_lat")), "points", new JsonArray());
        d.add("past_steps", past);
        return d;
    }
}
