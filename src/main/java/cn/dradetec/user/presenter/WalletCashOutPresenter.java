/*
 * Runs the withdrawal screen requests: loading the balance and payout account info, submitting a
 * withdrawal, a name check, and fetching account data. Each method makes one DataManager call,
 * applies the scheduler transformer, then either handleResult for requests that return a bean or
 * handleBaseResponse for requests whose success carries no payload. Each method then reports to a
 * single mView callback. Subscriptions go to addSubscribe, and no state is kept between calls.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.WalletCashOutContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.AliDataBean;
import cn.dradetec.user.model.bean.BalanceAliInfoBean;
import cn.dradetec.user.model.bean.XBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class WalletCashOutPresenter extends RxPresenter<WalletCashOutContract.View> implements WalletCashOutContract.Presenter {
    /**
     * Set once by the injected constructor and read by every request.
     */
    private DataManager mDataManager;

    @Inject
    public WalletCashOutPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getBalanceAndAliPayInfo_(String token) {

        addSubscribe(mDataManager
                .getBalanceAndAliPayInfo(token)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<BalanceAliInfoBean>(mView) {

                    @Override
                    public void onNext(BalanceAliInfoBean bean) {
                        mView.getBalanceAndAliPayInfo_done(bean);
                    }
                }));
    }

    @Override
    public void addWithdrawal_(String amount, String password) {

        addSubscribe(mDataManager
                .addWithdrawal(amount, password)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.addWithdrawal_done();
                    }

                }));
    }

    @Override
    public void auth_(String name) {

        addSubscribe(mDataManager
                .auth(name)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<XBean>(mView) {

                    @Override
                    public void onNext(XBean bean) {
                        mView.auth_done(bean);
                    }
                }));
    }

    @Override
    public void fetchAliData() {

        addSubscribe(mDataManager
                .fetchAliData()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<AliDataBean>(mView) {
                    @Override
                    public void onNext(AliDataBean aliDataBean) {
                        mView.fetchAliDataSuccess(aliDataBean);
                    }

                })
        );

    }
}
