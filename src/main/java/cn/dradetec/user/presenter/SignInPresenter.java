/*
 * Carries the sign-in requests: login, verification code, Wx login, Ali login and Ali data. Each
 * method sends one DataManager request through RxUtil's scheduler transformer and a result
 * transformer, registers the subscriber with addSubscribe, and calls the matching success method
 * on the view. No method overrides onError, so failures go through CommonSubscriber alone. The Wx
 * and Ali login calls also read the current lng and lat from the App singleton before building
 * their request.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.app.App;
import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.SignInContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.AliDataBean;
import cn.dradetec.user.model.bean.AliLoginBean;
import cn.dradetec.user.model.bean.UserInfoBean;
import cn.dradetec.user.model.bean.WxLoginBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

/**
 * 用户登录
 */

public class SignInPresenter extends RxPresenter<SignInContract.ResponseView> implements SignInContract.Presenter {

    private DataManager dataManager;

    @Inject
    public SignInPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void fetchLogin(String maillname, String password, String mall_id, String type) {
        // maillname, password, mall_id and type are forwarded unchanged. The emitted UserInfoBean
        // is passed to fetchLoginSuccess as is.
        addSubscribe(dataManager.fetchLogin(maillname, password, mall_id, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<UserInfoBean>(mView) {

                    @Override
                    public void onNext(UserInfoBean bean) {
                        mView.fetchLoginSuccess(bean);
                    }
                })
        );
    }

    @Override
    public void fetchVerificationCode(String moblie, String type) {
        // This uses handleBaseResponse instead of handleResult, so the subscriber is typed on
        // BaseResponse. Its content is ignored: onNext only signals that the code request went
        // through.
        addSubscribe(dataManager.fetchVerificationCode(moblie, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchVerificationCodeSuccess();
                    }
                })
        );
    }

    @Override
    public void fetchWxLogin(String type) {
        // The coordinates are read from App when this method runs, not when the response arrives.
        // Whatever values App holds at that moment are sent with the request.
        String lng = App.getInstance().getLng();
        String lat = App.getInstance().getLat();
        addSubscribe(dataManager.fetchWxLogin(type, lng, lat)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<WxLoginBean>(mView) {
                    @Override
                    public void onNext(WxLoginBean wxLoginBean) {
                        mView.fetchWxLoginSuccess(wxLoginBean);
                    }
                })
        );
    }

    @Override
    public void fetchAliLogin(String type) {
        String lng = App.getInstance().getLng();
        String lat = App.getInstance().getLat();
        // Like the Wx login, this reads lng and lat from App at call time and sends them alongside
        // type.
        addSubscribe(dataManager.fetchAliLogin(type, lng, lat)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<AliLoginBean>(mView) {
                    @Override
                    public void onNext(AliLoginBean bean) {
                        mView.fetchAliLoginSuccess(bean);
                    }
                })
        );
    }

    @Override
    public void fetchAliData() {
        // Takes no arguments; the emitted AliDataBean reaches fetchAliDataSuccess unchanged.
        addSubscribe(dataManager.fetchAliData()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<AliDataBean>(mView) {

                    @Override
                    public void onNext(AliDataBean bean) {
                        mView.fetchAliDataSuccess(bean);
                    }
                })
        );
    }
}
