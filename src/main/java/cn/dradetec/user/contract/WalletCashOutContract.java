/*
 * Links a cash-out presenter to its view. It reads balance and Alipay info for a user, fetches
 * AliData, requests Alipay authorisation and submits a withdrawal with a money amount and code.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.AliDataBean;
import cn.dradetec.user.model.bean.BalanceAliInfoBean;
import cn.dradetec.user.model.bean.XBean;

public interface WalletCashOutContract {
    interface Presenter extends BasePresenter<View> {
        // 余额支付宝信息
        void getBalanceAndAliPayInfo_(String userId);

        /**
         * Has the same name and reply bean as the sign-in contract's AliData request.
         */
        void fetchAliData();

        // 支付宝授权
        void auth_(String userId);

        // 用户提现
        void addWithdrawal_(String money, String code);
    }

    interface View extends BaseView {
        // 余额支付宝信息
        void getBalanceAndAliPayInfo_done(BalanceAliInfoBean bean);

        void fetchAliDataSuccess(AliDataBean data);

        // 支付宝授权
        void auth_done(XBean bean);

        // 用户提现
        void addWithdrawal_done();
    }
}
