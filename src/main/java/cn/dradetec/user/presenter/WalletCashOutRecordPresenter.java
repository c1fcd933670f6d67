/*
 * Loads the withdrawal history: getWithdrawalList_ passes the token, page and time range strings
 * to DataManager unchanged. The decoded CashOutRecordBean goes to getWithdrawalList_done. The
 * subscription goes to addSubscribe.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.adapter.beans.CashOutRecordBean;
import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.WalletCashOutRecordContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class WalletCashOutRecordPresenter extends RxPresenter<WalletCashOutRecordContract.View> implements WalletCashOutRecordContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public WalletCashOutRecordPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getWithdrawalList_(String token, String page, String start_time, String end_time) {

        addSubscribe(mDataManager
                .getWithdrawalList(token, page, start_time, end_time)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<CashOutRecordBean>(mView) {

                    @Override
                    public void onNext(CashOutRecordBean bean) {
                        mView.getWithdrawalList_done(bean);
                    }
                })
        );


    }
}
