/*
 * Reuses WXEntryActivity's intent handling and onReq, and replaces only onResp, so payment
 * responses are reported instead of logins.
 */
package cn.dradetec.user.wxapi;

import cn.dradetec.user.ui.order.event.WxPayEvent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat calls back here after a pay request: the answer is posted as WxPayEvent (paid when
 * WeChat answers ERR_OK) for the screens waiting on the payment; every answer closes this screen.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Posts for every payment response, failed and cancelled ones included, carrying true
            // only for ERR_OK.
            EventBus.getDefault().post(new WxPayEvent(baseResp.errCode == BaseResp.ErrCode.ERR_OK));
        }
        finish();
    }
}
