/*
 * Presenter for an order's status screen: each of the four methods sends DataManager one request
 * keyed by an order number, passes the stream through two RxUtil transformers, and forwards the
 * emitted value to a matching view callback. The pay and detail requests use handleResult and pass
 * a typed bean on, while the cancel and confirm requests use handleBaseResponse and only signal
 * that the call succeeded. Every subscription is handed to addSubscribe from RxPresenter, and
 * results go to the inherited mView field.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.OrderStatusContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.OrderDetailBean;
import cn.dradetec.user.model.bean.PayBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class OrderStatusPresenter extends RxPresenter<OrderStatusContract.ResponseView>
        implements OrderStatusContract.Presenter {

    /**
     * Set once by the injected constructor and read by every request method.
     */
    private DataManager dataManager;

    @Inject
    public OrderStatusPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void fetchPay(String orderNum) {
        // subscribeWith returns the CommonSubscriber itself, so that subscriber is what
        // addSubscribe keeps; the subscriber is built with mView as it stands when the request
        // starts.
        addSubscribe(dataManager.fetchPay(orderNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<PayBean>(mView) {

                    @Override
                    public void onNext(PayBean payBean) {
                        // Inside the anonymous subscriber mView is the outer field, read when the
                        // result arrives rather than when the request was made.
                        mView.fetchPaySuccess(payBean);
                    }
                }));
    }

    @Override
    public void fetchOrderDetail(String orderNum) {
        addSubscribe(dataManager.fetchOrderDetail(orderNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<OrderDetailBean>(mView) {
                    @Override
                    public void onNext(OrderDetailBean orderDetailBean) {
                        mView.fetchOrderDetail(orderDetailBean);
                    }
                }));
    }

    @Override
    public void fetchCancelOrder(String orderNumber) {
        addSubscribe(dataManager.fetchCancelOrder(orderNumber)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // The BaseResponse is not inspected; reaching onNext is itself the success
                        // signal.
                        mView.fetchCancelOrderSuccess();
                    }
                }));
    }

    @Override
    public void confirmOrder_(String orderNum) {
        addSubscribe(dataManager.confirmOrder(orderNum)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse orderDetailBean) {
                        mView.confirmOrder_done();
                    }
                }));
    }
}
