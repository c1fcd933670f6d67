/*
 * Ties an order-detail presenter to its view. It loads one order, cancels it, pays for it or
 * confirms it, each keyed by an orderId string, with results returned through the ResponseView
 * callbacks.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.OrderDetailBean;
import cn.dradetec.user.model.bean.PayBean;

public interface OrderStatusContract {

    interface Presenter extends BasePresenter<ResponseView> {
        void fetchOrderDetail(String orderId);
        void fetchCancelOrder(String orderId);
        void fetchPay(String orderId);
        void confirmOrder_(String orderId);
    }

    interface ResponseView extends BaseView {
        /**
         * Unlike the other callbacks here it has no Success or _done suffix, yet it is the one
         * that delivers the OrderDetailBean.
         */
        void fetchOrderDetail(OrderDetailBean data);

        void fetchCancelOrderSuccess();
        void fetchPaySuccess(PayBean data);
        void confirmOrder_done();
    }
}
