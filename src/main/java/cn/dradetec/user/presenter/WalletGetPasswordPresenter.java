/*
 * Runs the steps for recovering the withdrawal password: fetch the account's phone number, send a
 * verification code, then check the code the user entered. send_ and check_ both pass the same
 * fixed purpose string, so a code is checked under the same label it was requested with. Success
 * for send and check carries no data and only notifies the view. Each subscription goes to
 * addSubscribe.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.WalletGetPasswordContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.XBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class WalletGetPasswordPresenter extends RxPresenter<WalletGetPasswordContract.View> implements WalletGetPasswordContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public WalletGetPasswordPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void getMobile_() {

        addSubscribe(mDataManager
                .getMobile()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<XBean>(mView) {
                    @Override
                    public void onNext(XBean bean) {
                        mView.getMobile_done(bean);
                    }
                }));
    }

    @Override
        public void send_(final String mobile) {

        addSubscribe(mDataManager
                .send(mobile, "withdrawal_pwd")
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.send_done();
                    }
                }));
    }

    @Override
    public void check_(String mobile, String code) {

        addSubscribe(mDataManager
                .check(mobile, "withdrawal_pwd", code)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.check_done();
                    }
                }));
    }
}
