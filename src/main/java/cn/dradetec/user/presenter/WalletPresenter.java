/*
 * Loads the wallet screen's data: the account balance, a filtered page of transactions, and
 * whether a withdrawal password exists. Each of the three public methods follows one path. It asks
 * DataManager for a stream of BaseResponse, then composes RxUtil's scheduler helper and
 * handleResult so the subscriber receives the unwrapped bean. It then hands that bean to the
 * matching *_done callback on the view. Each subscription is given to addSubscribe from
 * RxPresenter, and mView must be set before a call because the CommonSubscriber is built with it.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.WalletContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.BalanceBean;
import cn.dradetec.user.model.bean.TransactionBean;
import cn.dradetec.user.model.bean.XBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class WalletPresenter extends RxPresenter<WalletContract.View> implements WalletContract.Presenter {

    /**
     * Source of all three requests; set once by the injected constructor.
     */
    private DataManager mDataManager;

    @Inject
    public WalletPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void getBalance_() {
        // The scheduler helper keeps the BaseResponse<BalanceBean> type, and handleResult narrows
        // it to BalanceBean, which is the type the CommonSubscriber expects.
        addSubscribe(mDataManager.getBalance()
                .compose(RxUtil.<BaseResponse<BalanceBean>>rxSchedulerHelper())
                .compose(RxUtil.<BalanceBean>handleResult())
                .subscribeWith(new CommonSubscriber<BalanceBean>(mView) {

                    @Override
                    public void onNext(BalanceBean balanceBean) {
                        mView.getBalance_done(balanceBean);
                    }
                }));
    }

    @Override
    public void getTransactionList_(String source, String start_date, String end_date, String page) {
        // All four filters go to DataManager unchanged as strings, page included; nothing is
        // checked or parsed here.
        addSubscribe(mDataManager.getTransactionList(source, start_date, end_date, page)
                .compose(RxUtil.<BaseResponse<TransactionBean>>rxSchedulerHelper())
                .compose(RxUtil.<TransactionBean>handleResult())
                .subscribeWith(new CommonSubscriber<TransactionBean>(mView) {
                    @Override
                    public void onNext(TransactionBean transactionBean) {
                        mView.getTransactionList_done(transactionBean);
                    }
                }));
    }

    @Override
    public void hasWithdrawalPwd_() {
        addSubscribe(mDataManager.hasWithdrawalPwd()
                .compose(RxUtil.<BaseResponse<XBean>>rxSchedulerHelper())
                .compose(RxUtil.<XBean>handleResult())
                .subscribeWith(new CommonSubscriber<XBean>(mView) {
                    @Override
                    public void onNext(XBean xBean) {
                        mView.hasWithdrawalPwd_done(xBean);
                    }

                }));
    }
}
