/*
 * Pairs an order-list presenter with its view through BasePresenter's type parameter. Every
 * request method returns void, so driving and goods lists, cancellation and payment data can reach
 * the screen only through the ResponseView callbacks.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.DrivingOrderBean;
import cn.dradetec.user.model.bean.GoodsOrderBean;
import cn.dradetec.user.model.bean.PayBean;

public interface MyOrderContract {

    interface Presenter extends BasePresenter<ResponseView> {
        void fetchDrivingOrderList();
        void fetchGoodsOrderList(String status, String page);

        void fetchCancelOrder(String orderId);
        void fetchPay(String orderId);
    }

    interface ResponseView extends BaseView {
        void fetchDrivingOrderListSuccess(DrivingOrderBean data);

        void fetchGoodsOrderListSuccess(GoodsOrderBean data);

        void fetchCancelOrderSuccess();
        /**
         * Carries a PayBean for the payment request, while the cancel callback carries nothing, so
         * the view learns only that cancellation succeeded.
         */
        void fetchfetchPaySuccess(PayBean data);
    }
}
