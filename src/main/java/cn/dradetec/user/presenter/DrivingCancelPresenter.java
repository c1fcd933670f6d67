/*
 * Submits a driving-order cancellation reason through DataManager. The resulting CancelOrderBean
 * reaches the view once RxUtil's scheduler and result transformers have run.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.DrivingCancelContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CancelOrderBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class DrivingCancelPresenter extends RxPresenter<DrivingCancelContract.View> implements DrivingCancelContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public DrivingCancelPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * order_id is an int, while the reasons travel as one string. Only success reaches the view,
     * through submitCancelReason_done; failures stay with CommonSubscriber.
     */
    @Override
    public void submitCancelReason_(int order_id, String cancel_reasons) {
        addSubscribe(mDataManager
                .submitCancelReason(order_id, cancel_reasons)   //接口调用
                .compose(RxUtil.rxSchedulerHelper())    //线程操作
                .compose(RxUtil.handleResult())   //错误处理
                .subscribeWith(new CommonSubscriber<CancelOrderBean>(mView) {
                    @Override
                    public void onNext(CancelOrderBean data) {
                        mView.submitCancelReason_done(data);
                    }
                })
        );
    }
}
