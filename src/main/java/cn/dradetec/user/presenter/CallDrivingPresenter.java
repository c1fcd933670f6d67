/*
 * Presenter with three requests through DataManager. It fetches the order list for a type, sends
 * fetchCallDriving with origin, coordinates, destination and mobile, and sends fetchCancelDriving;
 * the last two are keyed by masterId. Every method composes the RxUtil scheduler transformer with
 * a response transformer and subscribes a CommonSubscriber bound to mView, handing it to
 * addSubscribe. Each onNext forwards to exactly one view callback.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.CallDrivingConstract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.DrivingOrderBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class CallDrivingPresenter extends RxPresenter<CallDrivingConstract.ResponseView> implements CallDrivingConstract.Presenter {
    private DataManager dataManager;

    @Inject
    public CallDrivingPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void fetchDrivingOrderList(String s_type) {
        // handleResult unwraps the BaseResponse, so fetchDrivingOrderSuccess receives the
        // DrivingOrderBean for s_type directly.
        addSubscribe(dataManager.fetchDrivingOrderList(s_type)
                .compose(RxUtil.<BaseResponse<DrivingOrderBean>>rxSchedulerHelper())
                .compose(RxUtil.<DrivingOrderBean>handleResult())
                .subscribeWith(new CommonSubscriber<DrivingOrderBean>(mView) {
                    @Override
                    public void onNext(DrivingOrderBean bean) {
                        mView.fetchDrivingOrderSuccess(bean);
                    }
                }));
    }

    @Override
    public void fetchCallDriving(String masterId, String origin, String lat, String lng, String destination, String mobile) {
        // The six arguments are forwarded in this exact order. All are Strings, so swapping lat
        // and lng would still compile.
        addSubscribe(dataManager.fetchCallDriving(masterId, origin, lat, lng, destination, mobile)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchCallDrivingSuccess();
                    }
                }));
    }

    @Override
    public void fetchCancelDriving(String masterId) {
        // Only success is reported. onNext discards the response content.
        addSubscribe(dataManager.fetchCancelDriving(masterId)
                .compose(RxUtil.<BaseResponse>rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchCancelDrivingSuccess();
                    }
                }));
    }
}
