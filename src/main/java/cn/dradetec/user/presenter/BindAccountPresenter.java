/*
 * Presenter with two requests through mDataManager. One asks for a verification code for a mobile
 * number. The other sends requestThreeLogin with the openid, nickname, type, mobile, code,
 * verification token and avatar, and returns a ThreeLoginBean to the view. Both use the RxUtil
 * scheduler transformer, a response transformer and a CommonSubscriber bound to mView, registered
 * with addSubscribe.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.BindAccountContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.ThreeLoginBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class BindAccountPresenter extends RxPresenter<BindAccountContract.ResponseView>
        implements BindAccountContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public BindAccountPresenter(DataManager mDataManager){
        this.mDataManager = mDataManager;
    }

    @Override
    public void fetchGetSmsCode(String s_mobile) {
        // The second argument is a fixed literal, not a parameter, so every code request from this
        // presenter carries the same value there.
        addSubscribe(mDataManager.fetchVerificationCode(s_mobile,"mobilebindbythird")
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchGetSmsCodeSuccess();
                    }
                })
        );
    }

    @Override
    public void requestThreeLogin(String s_openid, String s_nickname, String type
            , String s_mobile, String v_code, String verification_token, String avatar) {
        // The seven arguments are forwarded in declaration order. handleResult unwraps the
        // BaseResponse, so onNext gets the ThreeLoginBean and passes it to the view unchanged.
        addSubscribe(mDataManager.requestThreeLogin(s_openid,s_nickname,type,s_mobile,v_code,verification_token,avatar)
                .compose(RxUtil.<BaseResponse<ThreeLoginBean>>rxSchedulerHelper())
                .compose(RxUtil.<ThreeLoginBean>handleResult())
                .subscribeWith(new CommonSubscriber<ThreeLoginBean>(mView) {
                    @Override
                    public void onNext(ThreeLoginBean bean) {
                        mView.requestThreeLoginSuccess(bean);
                    }
                })
        );
    }
}
