/*
 * Receives WeChat's callback intents. onCreate and onNewIntent both hand the intent to the IWXAPI,
 * which calls back onReq or onResp on this activity. Only a successful SendAuth response is passed
 * on, as a WxLoginEvent carrying the response code, on the default EventBus.
 */
package cn.dradetec.user.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.dradetec.user.ui.login.event.WxLoginEvent;
import cn.dradetec.user.util.WxUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls back here after a login request: a granted login's code is posted as WxLoginEvent
 * for the login page; every answer closes this screen.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // api has to exist here because onNewIntent reuses it.
        api = WXAPIFactory.createWXAPI(this, WxUtils.WX_APP_ID, true);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not acted on; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // The type is checked before the cast to SendAuth.Resp, so no other response type reaches
        // the cast; a cancelled or denied login posts nothing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH && baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
            EventBus.getDefault().post(new WxLoginEvent(((SendAuth.Resp) baseResp).code));
        }
        finish();
    }
}
