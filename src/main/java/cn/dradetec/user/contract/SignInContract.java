/*
 * Pairs a sign-in presenter with its view. It requests a verification code, logs in by phone and
 * code, logs in with a wxToken or an Alipay openId, and fetches AliData, answering each through
 * its own ResponseView callback.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.AliDataBean;
import cn.dradetec.user.model.bean.AliLoginBean;
import cn.dradetec.user.model.bean.UserInfoBean;
import cn.dradetec.user.model.bean.WxLoginBean;

public interface SignInContract {

    interface Presenter extends BasePresenter<ResponseView> {
        void fetchVerificationCode(String phone, String type);

        void fetchAliLogin(String openId);

        /**
         * Takes a wxToken alongside phone, type and code, while fetchWxLogin takes the wxToken
         * alone.
         */
        void fetchLogin(String phone, String type, String code, String wxToken);

        void fetchWxLogin(String wxToken);

        void fetchAliData();
    }

    interface ResponseView extends BaseView {

        /**
         * Carries no data, so the view learns only that the code request succeeded.
         */
        void fetchVerificationCodeSuccess();

        void fetchAliLoginSuccess(AliLoginBean data);

        void fetchLoginSuccess(UserInfoBean data);

        void fetchWxLoginSuccess(WxLoginBean data);

        void fetchAliDataSuccess(AliDataBean data);
    }
}
