/*
 * Runs the activity requests: each method starts one DataManager call, applies RxUtil's scheduler
 * and result transformers, and sends the decoded bean to the matching success callback on mView.
 * Each subscription returned by subscribeWith goes to addSubscribe from RxPresenter. The presenter
 * keeps no state between calls, so the view decides the order of requests. Arguments that the
 * response does not carry back are captured by the anonymous subscribers and returned to the view
 * with the bean.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.SpecialtyContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.ActivityApplyBean;
import cn.dradetec.user.model.bean.ActivityBean;
import cn.dradetec.user.model.bean.ActivityOrderCreateBean;
import cn.dradetec.user.model.bean.ActivityOrderSubmitBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class SpecialtyPresenter extends RxPresenter<SpecialtyContract.ResponseView> implements SpecialtyContract.Presenter {

    /**
     * Source of every request; set once by the injected constructor and only read after that.
     */
    private DataManager dataManager;

    @Inject
    public SpecialtyPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestActivity() {
        // handleResult comes after the scheduler transformer and narrows the stream to
        // ActivityBean, which is the type the subscriber's onNext expects.
        addSubscribe(dataManager
                .requestActivity()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ActivityBean>(mView) {
                    @Override
                    public void onNext(ActivityBean bean) {
                        mView.requestActivitySuccess(bean);
                    }
                })
        );
    }


    @Override
    public void requestActivityApply(String apply_id, String name, String mobile, final String receiveType, String address_id) {
        addSubscribe(dataManager
                .requestActivityApply(apply_id, name, mobile, receiveType, address_id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ActivityApplyBean>(mView) {
                    @Override
                    public void onNext(ActivityApplyBean bean) {
                        mView.requestActivityApplySuccess(bean,receiveType);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first so CommonSubscriber's own error handling still
                        // happens, and only then does the view get the failure callback; removing
                        // the super call would skip that handling.
                        super.onError(e);
                        mView.requestActivityApplyFail(receiveType);
                    }
                })
        );
    }


    @Override
    public void requestActivityOrderSubmit(final String activity_id, String receive_user, String title, final String address_id) {
        addSubscribe(dataManager
                .requestActivityOrderSubmit(activity_id, receive_user, title, address_id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ActivityOrderSubmitBean>(mView) {
                    @Override
                    public void onNext(ActivityOrderSubmitBean bean) {
                        mView.requestActivityOrderSubmitSuccess(bean,activity_id,address_id);
                    }
                })
        );
    }

    @Override
    public void requestActivityOrderCreate(String activity_id, String order_sn, String title, final String payType, String address_id) {
        addSubscribe(dataManager
                .requestActivityOrderCreate(activity_id, order_sn, title, payType, address_id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ActivityOrderCreateBean>(mView) {
                    @Override
                    public void onNext(ActivityOrderCreateBean bean) {
                        mView.requestActivityOrderCreateSuccess(bean, payType);
                    }
                })
        );
    }
}
