// Part of the backend stand-in (see BackendServer): the share codes the app's clipboard watcher
// sends, at the host's root (api/CutController/getValue/<text>, answered {code, msg, data}: 200 with
// the code's page URL), and the codes' pages, plain HTML at their "page" path. Codes are seeded in
// "chop_codes"; each answered code uses up one of its "uses".
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static backend.Db.num;
import static backend.Db.obj;
import static backend.Db.str;

final class ChopRoutes {

    private static final String GET_VALUE = "/api/CutController/getValue/";
    /** The code in a shared text: between two "￥". */
    private static final Pattern CODE = Pattern.compile("￥(\\w+)￥");

    private ChopRoutes() {
    }

    static void register(BackendServer s) {
        s.http.createContext(GET_VALUE, ex -> PageRoutes.send(ex, "application/json; charset=utf-8",
                BackendServer.GSON.toJson(getValue(s, ex)).getBytes(StandardCharsets.UTF_8)));
        s.http.createContext("/chop/", ex -> {
            JsonObject c = Db.find(s, "chop_codes", "page", ex.getRequestURI().getPath().substring(1));
            if (c == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            PageRoutes.send(ex, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + str(c, "title")
                    + "</title></head><body><h1>" + str(c, "title") + "</h1><p>口令 " + str(c, "code") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        });
    }

    static JsonObject getValue(BackendServer s, HttpExchange ex) {
        Matcher m = CODE.matcher(ex.getRequestURI().getPath().substring(GET_VALUE.length()));
        synchronized (s.db) {
            if (s.userByToken(ex.getRequestHeaders().getFirst("token")) == null) return obj("code", BackendServer.NOT_LOGGED_IN, "msg", "请先登录");
            JsonObject c = m.find() ? Db.find(s, "chop_codes", "code", m.group(1)) : null;
            if (c == null) return obj("code", 404, "msg", "口令不存在");
            if (num(c, "uses") <= 0) return obj("code", 410, "msg", "口令已被领完");
            c.addProperty("uses", (int) num(c, "uses") - 1);
            return obj("code", 200, "msg", "success", "data", s.host() + "/" + str(c, "page"));
        }
    }
}
