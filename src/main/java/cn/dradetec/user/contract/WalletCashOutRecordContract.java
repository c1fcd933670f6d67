/*
 * Declares one paged request for a user's withdrawal records filtered by status, all as strings.
 * Its view receives a CashOutRecordBean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.adapter.beans.CashOutRecordBean;
import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;

public interface WalletCashOutRecordContract {
    interface Presenter extends BasePresenter<View> {
        // 提现记录
        void getWithdrawalList_(String userId, String status, String pageIndex, String pageSize);
    }

    interface View extends BaseView {
        // 提现记录
        void getWithdrawalList_done(CashOutRecordBean bean);
    }
}
