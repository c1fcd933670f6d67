/*
 * Pairs a wallet presenter with its view for balance, paged transaction records and a
 * withdrawal-password check. Each has its own _done callback carrying a bean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.BalanceBean;
import cn.dradetec.user.model.bean.TransactionBean;
import cn.dradetec.user.model.bean.XBean;

public interface WalletContract {
    interface Presenter extends BasePresenter<View> {
        // 用户余额
        void getBalance_();
        // 余额记录
        void getTransactionList_(String userId, String type, String pageIndex, String pageSize);
        // 提现密码验证
        void hasWithdrawalPwd_();
    }

    interface View extends BaseView {
        // 用户余额
        void getBalance_done(BalanceBean bean);

        // 余额记录
        void getTransactionList_done(TransactionBean bean);
        // 提现密码验证
        void hasWithdrawalPwd_done(XBean bean);
    }
}
