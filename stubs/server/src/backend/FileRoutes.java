// Part of the backend stand-in (see BackendServer): the picture upload host (saveOss, answered
// raw as UploadFileBean {path, url}) and the goods share poster, drawn here as a PNG. Files are
// kept in memory and served under /files/.
package backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Locale;
import java.util.Map;

import static backend.BackendServer.FAIL;
import static backend.BackendServer.Fail;
import static backend.Db.money;
import static backend.Db.obj;
import static backend.Db.str;

final class FileRoutes {

    private FileRoutes() {
    }

    static void register(BackendServer s) {
        // Upload host stand-in: one file part (upfile), ?source= names the folder.
        s.rawRoute("saveOss", req -> {
            if (req.files.isEmpty()) throw new Fail(FAIL, "请选择文件");
            Map.Entry<String, byte[]> f = req.files.entrySet().iterator().next();
            String original = req.get(f.getKey());
            String ext = original.contains(".") ? original.substring(original.lastIndexOf('.')).toLowerCase(Locale.ROOT) : "";
            String source = req.get("source").replaceAll("[^A-Za-z0-9_]", "");
            String path = "uploads/" + (source.isEmpty() ? "misc" : source) + "/" + System.currentTimeMillis() + s.random.nextInt(1000) + ext;
            String url = s.putFile(path, f.getValue());
            return obj("code", 1, "msg", "success", "path", path, "url", url);
        });
        s.authRoute("share_links/getGoodsPoster", req -> {
            JsonObject g = Catalog.goods(s, req.get("goods_id"));
            String price = money(Catalog.minPrice(g));
            if (Db.toInt(req.get("seckill_goods_id"), 0) > 0) price = str(Catalog.seckill(s, req.get("seckill_goods_id")), "goods_price");
            String name = "posters/" + str(g, "goods_id") + "-" + str(req.user, "user_id") + "-" + req.get("seckill_goods_id") + ".png";
            return obj("url", s.putFile(name, poster(str(g, "goods_name"), price,
                    str(Catalog.shop(s, str(g, "shop_id")), "shop_name"), str(req.user, "nickname"))));
        });
    }

    /** A 600x900 poster: goods name, price, shop and the sharer's name. */
    static byte[] poster(String goods, String price, String shop, String sharer) {
        BufferedImage img = new BufferedImage(600, 900, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g.setColor(new Color(0xF4F4F4));
        g.fillRect(0, 0, 600, 900);
        g.setColor(new Color(0x9B1D31));
        g.fillRect(0, 0, 600, 120);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 36));
        g.drawString(sharer + " 推荐", 40, 78);
        g.setColor(new Color(0xDDDDDD));
        g.fillRect(40, 160, 520, 420);
        g.setColor(new Color(0x141F34));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 34));
        g.drawString(goods, 40, 650);
        g.setColor(new Color(0x9B1D31));
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 44));
        g.drawString("¥" + price, 40, 720);
        g.setColor(new Color(0x666666));
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 26));
        g.drawString(shop, 40, 790);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }
}
