/*
 * Shares a link card to a WeChat chat or the moments timeline. It relies on WxUtils for the api,
 * the thumbnail and the send step.
 */
package cn.dradetec.user.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Shares a web page to WeChat.
 */
public class WxShareUtils {

    /**
     * scene 0: a chat, 1: the moments.
     */
    public static void shareWeb(Context context, int scene, String url, String title, String desc, Bitmap thumb) {
        IWXAPI api = WxUtils.getApi(context);
        // Null means WeChat is missing and the toast has already been shown.
        if (api == null) {
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        if (thumb != null) {
            // The thumbnail is fitted into 150 x 150 and recompressed to aim for 32 KB.
            msg.thumbData = WxUtils.compress(thumb, 150, 150, 32 * 1024);
        }
        // Any scene other than 1 goes to a chat.
        WxUtils.send(api, msg, "webpage", scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession);
    }
}
