// Part of the backend stand-in (see BackendServer): small helpers over the in-memory JSON state
// (tables are arrays of objects in BackendServer.db), shared by the route groups.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.function.Predicate;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.Fail;

final class Db {

    private Db() {
    }

    /** The table (array of objects) of this name, created empty when missing. */
    static List<JsonObject> table(BackendServer s, String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : BackendServer.array(s.db, name)) rows.add(e.getAsJsonObject());
        return rows;
    }

    static List<JsonObject> where(BackendServer s, String name, Predicate<JsonObject> p) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : table(s, name)) if (p.test(o)) rows.add(o);
        return rows;
    }

    /** Rows of the table that belong to this user (user_id). */
    static List<JsonObject> mine(BackendServer s, String name, JsonObject user) {
        String uid = str(user, "user_id");
        return where(s, name, o -> uid.equals(str(o, "user_id")));
    }

    static JsonObject find(BackendServer s, String name, String key, String value) {
        for (JsonObject o : table(s, name)) if (value != null && value.equals(str(o, key))) return o;
        return null;
    }

    static JsonObject need(BackendServer s, String name, String key, String value, String what) {
        JsonObject o = find(s, name, key, value);
        if (o == null) throw new Fail(FAIL, what + "不存在");
        return o;
    }

    static void add(BackendServer s, String name, JsonObject row) {
        BackendServer.array(s.db, name).add(row);
    }

    static void remove(BackendServer s, String name, Predicate<JsonObject> p) {
        JsonArray a = BackendServer.array(s.db, name);
        for (int i = a.size() - 1; i >= 0; i--) if (p.test(a.get(i).getAsJsonObject())) a.remove(i);
    }

    /** Next numeric id of a table: one more than the largest value of key (ids are strings). */
    static String nextId(BackendServer s, String name, String key, int first) {
        long max = first - 1;
        for (JsonObject o : table(s, name)) max = Math.max(max, (long) num(o, key));
        return String.valueOf(max + 1);
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double num(JsonObject o, String key) {
        return toDouble(str(o, key));
    }

    static double toDouble(String v) {
        try {
            return Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int toInt(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v + 1e-9);
    }

    /** A JsonObject from key/value pairs (values: JsonElement, String, Number, Boolean, null). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) put(o, (String) kv[i], kv[i + 1]);
        return o;
    }

    static void put(JsonObject o, String key, Object v) {
        if (v == null) o.add(key, com.google.gson.JsonNull.INSTANCE);
        else if (v instanceof JsonElement) o.add(key, (JsonElement) v);
        else if (v instanceof Number) o.add(key, new JsonPrimitive((Number) v));
        else if (v instanceof Boolean) o.add(key, new JsonPrimitive((Boolean) v));
        else o.addProperty(key, v.toString());
    }

    /** Copies the named fields of src (missing ones as ""), to shape a row as a bean reads it. */
    static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) o.add(k, src.has(k) ? src.get(k).deepCopy() : new JsonPrimitive(""));
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        for (JsonElement e : rows) a.add(e);
        return a;
    }

    /** Page (1-based) of rows; limit <= 0 means 10. */
    static <T> List<T> page(List<T> rows, int page, int limit) {
        if (limit <= 0) limit = 10;
        if (page <= 0) page = 1;
        int from = Math.min(rows.size(), (page - 1) * limit);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + limit)));
    }

    static int lastPage(int total, int limit) {
        if (limit <= 0) limit = 10;
        return Math.max(1, (total + limit - 1) / limit);
    }

    /** {current_page, last_page, total, data: page rows} as the list beans read it. */
    static JsonObject paged(List<JsonObject> rows, int page, int limit, String listKey) {
        if (limit <= 0) limit = 10;
        if (page <= 0) page = 1;
        JsonObject o = obj("current_page", String.valueOf(page), "last_page", String.valueOf(lastPage(rows.size(), limit)),
                "total", rows.size());
        o.add(listKey, arr(page(rows, page, limit)));
        return o;
    }

    static <T> void sort(List<T> rows, Comparator<T> c, boolean desc) {
        rows.sort(desc ? c.reversed() : c);
    }

    /** Distance in km between two points (degrees). */
    static double km(double lng1, double lat1, double lng2, double lat2) {
        double r = 6371.0;
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** Distance in km from the request's lng/lat to the row's lng/lat; 0 when the request has no position. */
    static double kmFrom(BackendServer.Req req, JsonObject row) {
        double lng = toDouble(req.get("lng")), lat = toDouble(req.get("lat"));
        if (lng == 0 && lat == 0) return 0;
        return km(lng, lat, num(row, "lng"), num(row, "lat"));
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(millis));
    }

    static String day(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(millis));
    }

    static long seconds() {
        return System.currentTimeMillis() / 1000;
    }

    /** The logged-in user when the request carries a valid token, else null (for open routes). */
    static JsonObject optUser(BackendServer s, BackendServer.Req req) {
        return s.userByToken(req.headers.get("token"));
    }

    static String need(BackendServer.Req req, String name, String what) {
        String v = req.get(name).trim();
        if (v.isEmpty()) throw new Fail(FAIL, what);
        return v;
    }
}
