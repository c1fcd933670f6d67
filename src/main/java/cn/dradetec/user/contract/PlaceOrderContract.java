/*
 * Splits ordering into two flows, buying one item now and checking out the cart, each with a
 * preview call and a place-order call. The presenter takes every parameter as a string and reports
 * back through the view. The view gets the single-item place-order result together with the
 * payMode it was placed with, the two preview results as OrderNowDataBean, and a separate callback
 * for an address error.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.model.bean.PlaceOrderBean;

/**
 * Pairs the order confirmation screen with its presenter: order previews and placing the order,
 * for one item or from the cart.
 */
public interface PlaceOrderContract {

    /**
     * The presenter is typed to this contract's View, so attachView accepts only a screen that
     * implements it.
     */
    interface Presenter extends BasePresenter<View> {
        //立即购买下单
        void fetchSinglePlaceOrder(String goodsNumUuid, String goodsNum, String goodsId, String goodsSpecificationId,
                                   String addressId, String buyerWord, String agentId, String payMode,
                                   String receiveForm, String teamId, String payCouponId, String orderSource,
                                   String postage, String payBackFreight, String finalPayBackFreight,
                                   String finalPayment, String extraArg1, String extraArg2);

        //购物车下单
        void fetchCartPlaceOrder(String uuid, String shopCartIds, String addressId, String buyerMessage, String payMode,
                                 String payCouponId, String token, String teamId, String receiveForm, String agentId,
                                 String orderSource, String auctionId);

        //立即购买订单预览
        void fetchOrderNowData(String uuid, String goodsNum, String goodsId, String skuId, String token,
                               String type, String payType, String teamId, String receiveForm, String fansId,
                               String payCouponId, String orderSource, String auctionId, String extraArg1,
                               String extraArg2);

        //购物车订单预览
        void fetchCartOrderNowData(String shopCartIds, String addressId, String type, String token, String payType,
                                   String payCouponId, String fansId, String receiveForm, String orderSource);
    }

    interface View extends BaseView {
        void fetchSinglePlaceOrderSuccess(PlaceOrderBean bean, String payMode);

        void fetchOrderNowDataSuccess(OrderNowDataBean bean);

        void fetchCartOrderNowDataSuccess(OrderNowDataBean bean);

        /**
         * Takes no arguments, so the screen learns only that the confirmation address errored,
         * with no message.
         */
        void fetchConfirmOrderAddressError();
    }
}
