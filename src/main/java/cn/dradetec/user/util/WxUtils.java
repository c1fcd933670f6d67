/*
 * Builds WeChat share messages and sends them through the SDK. Each share method first gets a
 * registered api from getApi, which returns null after a toast when WeChat is absent. It then
 * wraps its content in a WXMediaMessage and optionally attaches a JPEG thumbnail from compress.
 * Finally it hands the message to send, which labels the request and sets the scene. WxShareUtils
 * uses the same package-level helpers.
 */
package cn.dradetec.user.util;

import android.content.Context;
import android.graphics.Bitmap;

import cn.dradetec.user.app.App;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Sharing to WeChat: mini-program cards, images and text. Without WeChat installed a toast says
 * so.
 */
public class WxUtils {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    // The original id (gh_...) of the mini program the cards open.
    public static final String WX_MINI_PROGRAM_ID = "YOUR_WX_MINI_PROGRAM_ID";

    /**
     * The api registered with the app id, or null (after a toast) when WeChat is not installed.
     */
    static IWXAPI getApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, true);
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            ToastUtil.shortShow("您还未安装微信客户端");
            return null;
        }
        return api;
    }

    /**
     * Downloads the image; blocks, so it runs off the main thread.
     */
    public static Bitmap getBitmap(String url) throws Exception {
        // With no size given to submit(), the image loads at its original size. Failures and
        // interruption are thrown to the caller.
        return Glide.with(App.getInstance()).asBitmap().load(url).submit().get();
    }

    public static void shareToMiniWx(Context context, String path, String title, String desc, Bitmap bitmap) {
        shareToMiniWx(context, path, title, desc, bitmap, false);
    }

    public static void shareToMiniWx(Context context, String path, String title, String desc, Bitmap bitmap, boolean withShareTicket) {
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // Uses the current base URL, so a saved "base_host" changes it too.
        miniProgramObj.webpageUrl = EnvUtil.getBaseUrl();
        // Always targets the release build of the mini program.
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = WX_MINI_PROGRAM_ID;
        miniProgramObj.path = path;
        miniProgramObj.withShareTicket = withShareTicket;
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = desc;
        if (bitmap != null) {
            // Mini-program cards take a larger thumbnail, fitted into 500 x 400 and aimed at 128
            // KB.
            msg.thumbData = compress(bitmap, 500, 400, 128 * 1024);
        }
        send(api, msg, "miniProgram", SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareImage(Context context, int scene, Bitmap bitmap) {
        IWXAPI api = getApi(context);
        // A null bitmap also returns quietly, but only after the install check.
        if (api == null || bitmap == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The full bitmap goes into the image object; only the preview is compressed.
        msg.thumbData = compress(bitmap, 150, 150, 32 * 1024);
        send(api, msg, "img", scene);
    }

    public static void shareText(Context context, String text) {
        IWXAPI api = getApi(context);
        if (api == null) {
            return;
        }
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;
        WXMediaMessage msg = new WXMediaMessage(textObj);
        // The text doubles as the description.
        msg.description = text;
        send(api, msg, "text", SendMessageToWX.Req.WXSceneSession);
    }

    static void send(IWXAPI api, WXMediaMessage msg, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The label is the type plus the current millis, so replies can be told apart by type. Two
        // sends of one type within the same millisecond share a label.
        req.transaction = type + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * A JPEG of the bitmap scaled into width x height, its quality lowered until it fits maxBytes.
     */
    static byte[] compress(Bitmap bitmap, int width, int height, int maxBytes) {
        // The factor is capped at 1, so small bitmaps are never enlarged. For example, 1000 x 500
        // into 150 x 150 gives min(0.15, 0.3) = 0.15, which yields 150 x 75.
        float scale = Math.min(1f, Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight()));
        // max(1, …) keeps a very thin bitmap from scaling to a zero side, which createScaledBitmap
        // rejects.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * scale)),
                Math.max(1, (int) (bitmap.getHeight() * scale)), true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps down 90, 80 … to 10. If even 10 is too big, that result is returned
        // anyway, so maxBytes is a target, not a guarantee.
        while (out.size() > maxBytes && quality > 10) {
            quality -= 10;
            out.reset();
            thumb.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
