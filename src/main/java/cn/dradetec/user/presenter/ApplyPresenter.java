/*
 * Presenter that submits one application request through DataManager with four string fields, and
 * tells the view when it succeeds. The chain applies the RxUtil scheduler transformer and
 * handleBaseResponse. Its CommonSubscriber, bound to mView, calls fetchApplySuccess from onNext,
 * and the subscriber is registered through addSubscribe.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.ApplyContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class ApplyPresenter extends RxPresenter<ApplyContract.ResponseView> implements ApplyContract.Presenter {
    private DataManager dataManager;

    @Inject
    public ApplyPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void fetchApply(String s_name, String s_mobile, String s_address, String s_pic) {
        // Arguments are forwarded in the order received. The response body is not passed on to the
        // view.
        addSubscribe(dataManager.fetchApply(s_name, s_mobile, s_address, s_pic)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchApplySuccess();
                    }
                }));
    }
}
