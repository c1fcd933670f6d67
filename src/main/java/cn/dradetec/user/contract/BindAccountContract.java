/*
 * Binds the account binding view to a presenter with two requests, an SMS code for a mobile number
 * and requestThreeLogin, each answered by its own view callback.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.ThreeLoginBean;

public interface BindAccountContract {
    interface ResponseView extends BaseView {
        void requestThreeLoginSuccess(ThreeLoginBean bean);
        void fetchGetSmsCodeSuccess();
    }
    interface Presenter extends BasePresenter<ResponseView> {
        /**
         * All seven arguments are Strings, so swapping openid and unionid, or mobile and
         * mobile_code, still compiles.
         */
        void requestThreeLogin(String openid, String nickname, String avatar, String mobile, String mobile_code, String type, String unionid);
        void fetchGetSmsCode(String mobile);
    }
}
