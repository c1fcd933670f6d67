/*
 * Declares one request setting the withdrawal password from two password strings and a code. Its
 * view callback carries no data.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;

public interface WalletSetPasswordContract {
    interface Presenter extends BasePresenter<View> {
        // 设置提现密码
        void setWithdrawalPwd_(String firstPassword, String secondPassword, String code);
    }

    interface View extends BaseView {
        // 设置提现密码
        void setWithdrawalPwd_done();
    }
}
