/*
 * Supports order confirmation: it fetches delivery times for a store, asks the server to confirm
 * an order and creates the order, passing each typed result to an
 * OrderConfirmContract.ResponseView. The confirm and create calls take a ready-made okhttp3
 * RequestBody, so the caller builds the payload. The three methods do not call one another, and
 * nothing here makes confirmation run before creation.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.OrderConfirmContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.ConfirmOrderBean;
import cn.dradetec.user.model.bean.CreateOrderBean;
import cn.dradetec.user.model.bean.DeliveryTimeBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

import okhttp3.RequestBody;

/**
 * 订单确认
 */
public class OrderConfirmPresenter extends RxPresenter<OrderConfirmContract.ResponseView> implements OrderConfirmContract.Presenter{

    private DataManager dataManager;

    @Inject
    public OrderConfirmPresenter(DataManager dataManager){this.dataManager=dataManager;}


    @Override
    public void fetchDeliveryTime(String storeId) {
        // handleResult turns the reply for this storeId into a DeliveryTimeBean, which is
        // forwarded unchanged.
        addSubscribe(dataManager.fetchDeliveryTime(storeId).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<DeliveryTimeBean>(mView) {
                    @Override
                    public void onNext(DeliveryTimeBean bean) {
                        mView.fetchDeliveryTimeSuccess(bean);
                    }
                }));
    }




    @Override
    public void fetchCreateOrder(RequestBody body) {
        // The body is sent exactly as given, and the created order comes back as a CreateOrderBean
        // for the view.
        addSubscribe(dataManager.fetchCreateOrder(body).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<CreateOrderBean>(mView) {
                    @Override
                    public void onNext(CreateOrderBean bean) {
                        mView.fetchCreateOrderSuccess(bean);
                    }
                }));
    }

    @Override
    public void fetchConfirmOrder(RequestBody body) {
        // Takes the same kind of prepared RequestBody as order creation but yields a
        // ConfirmOrderBean through a separate view callback.
        addSubscribe(dataManager.fetchConfirmOrder(body).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ConfirmOrderBean>(mView) {
                    @Override
                    public void onNext(ConfirmOrderBean bean) {
                        mView.fetchConfirmOrderSuccess(bean);
                    }
                }));
    }
}
