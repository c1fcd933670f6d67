// Part of the backend stand-in (see BackendServer): the pictures and web pages its data names
// ("{host}/img/..." and "{host}/h5/..." in the seed). A picture is a plain PNG placeholder drawn
// here: one solid shape on a light ground, shape and colour derived from the path. A page is
// plain HTML built from the state: the store's goods and comments, the driving price rules, the
// red-packet invite page.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static backend.Db.money;
import static backend.Db.num;
import static backend.Db.str;

final class PageRoutes {

    private PageRoutes() {
    }

    static void register(BackendServer s) {
        s.http.createContext("/img/", ex -> send(ex, "image/png", picture(ex.getRequestURI().getPath())));
        s.http.createContext("/h5/", ex -> {
            Map<String, String> q = new HashMap<>();
            BackendServer.parseQuery(ex.getRequestURI().getRawQuery(), q);
            String html;
            synchronized (s.db) {
                try {
                    html = page(s, ex.getRequestURI().getPath().substring("/h5/".length()), q);
                } catch (BackendServer.Fail f) {
                    html = null;
                }
            }
            if (html == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            send(ex, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
    }

    static void send(HttpExchange ex, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().add("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    /** 240x240: a circle, square or triangle in a colour of its own on a light ground. */
    static byte[] picture(String path) throws IOException {
        int h = path.hashCode();
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xF2F2F2));
        g.fillRect(0, 0, 240, 240);
        g.setColor(Color.getHSBColor((h & 0xFFFF) / 65536f, 0.65f, 0.85f));
        switch (Math.floorMod(h >> 16, 3)) {
            case 0: g.fillOval(40, 40, 160, 160); break;
            case 1: g.fillRect(50, 50, 140, 140); break;
            default: g.fillPolygon(new int[]{120, 210, 30}, new int[]{35, 200, 200}, 3);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The page at this path (after /h5/), or null when there is none. */
    static String page(BackendServer s, String path, Map<String, String> q) {
        switch (path) {
            case "shop/index.html": return store(s, Catalog.shop(s, q.getOrDefault("shop_id", "")));
            case "shop/comment.html": return comments(s, Catalog.shop(s, q.getOrDefault("shop_id", "")));
            case "valet/rule.html": return rules(s.db.getAsJsonObject("valet"));
            case "share/invite.html": return invite(s, Db.need(s, "users", "user_id", q.getOrDefault("uid", ""), "用户"));
            default: return null;
        }
    }

    /** The store's home: notice, hours, address and its goods; a tap opens the goods (bridge handler goodsDetail). */
    static String store(BackendServer s, JsonObject shop) {
        StringBuilder b = new StringBuilder("<p>" + esc(str(shop, "notice")) + "</p><p>营业时间 " + esc(str(shop, "open"))
                + "-" + esc(str(shop, "close")) + "　" + esc(str(shop, "address")) + "</p><ul>");
        for (JsonObject g : Catalog.filter(s, "", "", str(shop, "id"), "")) {
            b.append("<li onclick=\"go('").append(esc(str(g, "goods_id"))).append("')\"><img src=\"").append(esc(Catalog.firstImage(g)))
                    .append("\">").append(esc(str(g, "goods_name"))).append("　¥").append(money(Catalog.minPrice(g))).append("</li>");
        }
        return html(str(shop, "shop_name"), b + "</ul><script>function go(id){"
                + "WebViewJavascriptBridge.callHandler('goodsDetail',{goods_id:id});}</script>");
    }

    /** The reviews of the store's goods, newest first; a tap on a photo opens it (bridge handler showCommentImg). */
    static String comments(BackendServer s, JsonObject shop) {
        List<JsonObject> list = Db.where(s, "comments", c -> str(shop, "id").equals(str(c, "shop_id")));
        list.sort((a, c) -> str(c, "createdate").compareTo(str(a, "createdate")));
        StringBuilder b = new StringBuilder("<p>共" + list.size() + "条评价</p><ul>");
        for (JsonObject c : list) {
            JsonObject goods = Db.find(s, "goods", "goods_id", str(c, "goods_id"));
            b.append("<li><b>").append(esc(num(c, "is_anonymity") == 1 ? "匿名用户" : str(c, "nickname"))).append("</b> ")
                    .append("★".repeat((int) num(c, "star"))).append("<br>").append(esc(str(c, "content"))).append("<br><small>")
                    .append(esc(str(goods, "goods_name"))).append("　").append(esc(str(c, "createdate"))).append("</small><br>");
            int i = 0;
            for (JsonElement img : c.getAsJsonArray("images")) {
                b.append("<img src=\"").append(esc(img.getAsString())).append("\" onclick=\"show(").append(i++).append(',')
                        .append(esc(c.get("images").toString())).append(")\">");
            }
            b.append("</li>");
        }
        return html(str(shop, "shop_name") + " 评价", b + "</ul><script>function show(i,images){"
                + "WebViewJavascriptBridge.callHandler('showCommentImg',{index:i,images:images});}</script>");
    }

    /** The rules DrivingRoutes.fee charges by: per time of day start, mileage and time fees; waiting and cancelling. */
    static String rules(JsonObject valet) {
        StringBuilder b = new StringBuilder("<ul>");
        for (JsonElement e : valet.getAsJsonArray("charge_rules")) {
            JsonObject r = e.getAsJsonObject(), start = r.getAsJsonObject("start"), km = r.getAsJsonObject("mileage"), min = r.getAsJsonObject("duration");
            b.append("<li><b>").append(r.getAsJsonArray("time").get(0).getAsString()).append('-').append(r.getAsJsonArray("time").get(1).getAsString())
                    .append("</b><br>起步价 ").append(str(start, "fee")).append("元（含").append(str(start, "kilometers")).append("公里）<br>里程费 每")
                    .append(str(km, "kilometers")).append("公里").append(str(km, "fee")).append("元<br>时长费 每").append(str(min, "minutes"))
                    .append("分钟").append(str(min, "fee")).append("元</li>");
        }
        return html("代驾计价规则", b + "</ul><p>免费等待" + str(valet, "free_wait_minutes") + "分钟，超出后每分钟" + str(valet, "wait_fee_per_minute")
                + "元。</p><p>司机接单" + str(valet, "cancel_free_seconds") + "秒后取消，收取取消费" + str(valet, "cancel_fee") + "元。</p>");
    }

    /** The invite page a user shares: who invites, the share's words and the new users' red packets. */
    static String invite(BackendServer s, JsonObject user) {
        JsonObject share = s.db.getAsJsonObject("share");
        StringBuilder b = new StringBuilder("<p>" + esc(str(user, "nickname")) + "（ID " + esc(str(user, "user_id")) + "）邀请你</p><p>"
                + esc(str(share, "content")) + "</p><ul>");
        for (JsonObject c : Db.where(s, "coupons", c -> c.has("new_user") && c.get("new_user").getAsBoolean())) {
            b.append("<li>").append(esc(str(c, "coupon_name"))).append("　¥").append(esc(str(c, "coupon_money"))).append("　")
                    .append(esc(str(c, "condition_info"))).append("</li>");
        }
        return html(str(share, "title"), b + "</ul>");
    }

    static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + esc(title)
                + "</title><style>body{font-family:sans-serif;margin:12px}ul{padding:0}li{list-style:none;padding:8px 0;border-bottom:1px solid #eee}"
                + "img{width:64px;height:64px;vertical-align:middle;margin-right:8px}</style></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    static String esc(String t) {
        return t.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
