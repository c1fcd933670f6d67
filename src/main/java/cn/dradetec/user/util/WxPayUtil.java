/*
 * Hands a pay order prepared by the server to the WeChat app, using the order's own app id. A null
 * order does nothing, and a missing WeChat only shows a toast.
 */
package cn.dradetec.user.util;

import android.content.Context;

import cn.dradetec.user.model.bean.PayBean;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands the server's WeChat pay order to WeChat.
 */
public class WxPayUtil {

    public static void startWxPay(Context context, PayBean payBean) {
        if (payBean == null) {
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, payBean.getAppid(), true);
        // The api is registered with the order's app id before the install check and the request.
        api.registerApp(payBean.getAppid());
        if (!api.isWXAppInstalled()) {
            ToastUtil.shortShow("您还未安装微信客户端");
            return;
        }
        PayReq req = new PayReq();
        req.appId = payBean.getAppid();
        req.partnerId = payBean.getPartnerid();
        req.prepayId = payBean.getPrepayid();
        // packageValue is the only request field not taken from the order.
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payBean.getNoncestr();
        req.timeStamp = payBean.getTimestamp();
        req.sign = payBean.getSign();
        api.sendReq(req);
    }
}
