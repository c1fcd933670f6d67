/*
 * Sends a request to set the withdrawal password and tells the view when it succeeds. The response
 * carries no payload, so the chain uses handleBaseResponse, which keeps the BaseResponse type.
 * onNext ignores its argument and only calls setWithdrawalPwd_done.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.WalletSetPasswordContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class WalletSetPasswordPresenter extends RxPresenter<WalletSetPasswordContract.View> implements WalletSetPasswordContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public WalletSetPasswordPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void setWithdrawalPwd_(String password, String pwd, String pwd_confirm) {
        // The three strings reach DataManager in the order they arrive. Whether the two new values
        // match is not checked in this class.
        addSubscribe(mDataManager.setWithdrawalPwd(password, pwd, pwd_confirm)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.<BaseResponse>handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.setWithdrawalPwd_done();
                    }
                }));
    }
}
