/*
 * Runs the driving order flow: it estimates a price, checks driver availability, creates an order,
 * loads order details, pays, cancels and rates. Each method makes one DataManager call, runs it
 * through RxUtil's scheduler and result transformers, registers the subscription with
 * addSubscribe, and sends the unwrapped bean to a matching _done callback on the view. No method
 * overrides onError, so failures are handled only by CommonSubscriber. No state links one call to
 * the next, so the view decides the order, for example creating an order before paying for it.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.DrivingDetailContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CancelOrderBean;
import cn.dradetec.user.model.bean.CreateDrivingBean;
import cn.dradetec.user.model.bean.DrivingDetailBean;
import cn.dradetec.user.model.bean.EstimatePriceBean;
import cn.dradetec.user.model.bean.FreeTimeDriverBean;
import cn.dradetec.user.model.bean.PayBean;
import cn.dradetec.user.model.bean.XBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class DrivingDetailPresenter extends RxPresenter<DrivingDetailContract.View> implements DrivingDetailContract.Presenter {
    /**
     * Only collaborator; set once by the injected constructor and used by all seven request
     * methods.
     */
    private DataManager mDataManager;

    @Inject
    public DrivingDetailPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    /**
     * Sends the pickup and drop-off locations, pickup time and car model as given. The view
     * receives the estimate bean with none of these inputs attached.
     */
    @Override
    public void getEstimatePriceInfo_(String pick_up_location, String dropoff_location, String pick_up_time, String car_model) {
        addSubscribe(mDataManager
                .getEstimatePriceInfo(pick_up_location, dropoff_location, pick_up_time, car_model)   //接口调用
                .compose(RxUtil.rxSchedulerHelper())    //线程操作
                .compose(RxUtil.handleResult())   //错误处理
                .subscribeWith(new CommonSubscriber<EstimatePriceBean>(mView) {
                    @Override
                    public void onNext(EstimatePriceBean data) {
                        mView.getEstimatePriceInfo_done(data);
                    }
                })
        );
    }

    /**
     * Takes the same four trip fields as the estimate, plus back_time, remark and coupon_id,
     * passed on in that order.
     */
    @Override
    public void createOrder_(String pick_up_location, String dropoff_location, String pick_up_time, String car_model, String back_time, String remark, String coupon_id) {
        addSubscribe(mDataManager
                .createOrder(pick_up_location, dropoff_location, pick_up_time, car_model, back_time, remark, coupon_id)   //接口调用
                .compose(RxUtil.rxSchedulerHelper())    //线程操作
                .compose(RxUtil.handleResult())   //错误处理
                .subscribeWith(new CommonSubscriber<CreateDrivingBean>(mView) {
                    @Override
                    public void onNext(CreateDrivingBean data) {
                        mView.createOrder_done(data);
                    }
                })
        );
    }

    /**
     * Looks up one order by a String id, whereas cancelOrder_ and evaluate_ take an int order_id,
     * so callers may need to convert between the two.
     */
    @Override
    public void getOrderInfo_(String id) {
        addSubscribe(mDataManager
                .getOrderInfo(id)   //接口调用
                .compose(RxUtil.rxSchedulerHelper())    //线程操作
                .compose(RxUtil.handleResult())   //错误处理
                .subscribeWith(new CommonSubscriber<DrivingDetailBean>(mView) {
                    @Override
                    public void onNext(DrivingDetailBean data) {
                        mView.getOrderInfo_done(data);
                    }
                })
        );
    }

    /**
     * type is an int passed through untouched, and order_no identifies the order. The PayBean goes
     * to the view on success only.
     */
    @Override
    public void pay_(int type, String order_no) {
        addSubscribe(mDataManager
                .pay(type, order_no)   //接口调用
                .compose(RxUtil.rxSchedulerHelper())    //线程操作
                .compose(RxUtil.handleResult())   //错误处理
                .subscribeWith(new CommonSubscriber<PayBean>(mView) {
                    @Override
                    public void onNext(PayBean data) {
                        mView.pay_done(data);
                    }
                })
        );
    }

    /**
     * Checks driver availability for a pickup time and car model; carModle becomes DataManager's
     * second argument.
     */
    @Override
    public void hasFreeTimeDriver_(String pick_up_time, String carModle) {
        addSubscribe(mDataManager
                .hasFreeTimeDriver(pick_up_time, carModle)   //接口调用
                .compose(RxUtil.rxSchedulerHelper())    //线程操作
                .compose(RxUtil.handleResult())   //错误处理
                .subscribeWith(new CommonSubscriber<FreeTimeDriverBean>(mView) {
                    @Override
                    public void onNext(FreeTimeDriverBean data) {
                        mView.hasFreeTimeDriver_done(data);
                    }
                })
        );
    }

    /**
     * Cancels with an int order_id and a single reason string, reporting the CancelOrderBean
     * through cancelOrder_done.
     */
    @Override
    public void cancelOrder_(int order_id, String cancel_reason) {
        addSubscribe(mDataManager
                .cancelOrder(order_id, cancel_reason)   //接口调用
                .compose(RxUtil.rxSchedulerHelper())    //线程操作
                .compose(RxUtil.handleResult())   //错误处理
                .subscribeWith(new CommonSubscriber<CancelOrderBean>(mView) {
                    @Override
                    public void onNext(CancelOrderBean data) {
                        mView.cancelOrder_done(data);
                    }
                })
        );
    }

    /**
     * grade and content are sent as strings exactly as given, and the XBean reply goes to
     * evaluate_done.
     */
    @Override
    public void evaluate_(int order_id, String grade, String content) {
        addSubscribe(mDataManager
                .evaluate(order_id, grade, content)   //接口调用
                .compose(RxUtil.rxSchedulerHelper())    //线程操作
                .compose(RxUtil.handleResult())   //错误处理
                .subscribeWith(new CommonSubscriber<XBean>(mView) {
                    @Override
                    public void onNext(XBean data) {
                        mView.evaluate_done(data);
                    }
                })
        );
    }
}
