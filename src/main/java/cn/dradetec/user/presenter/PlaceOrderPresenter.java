/*
 * Sends four order-related requests to DataManager, each passing its string arguments straight
 * through. The two placing requests emit a PlaceOrderBean and both report it, together with the
 * caller's payMode, through fetchSinglePlaceOrderSuccess; the two data requests emit an
 * OrderNowDataBean to separate single-item and cart callbacks. Every subscriber overrides onError
 * to run CommonSubscriber's own handling first and then, for one specific ApiException code, also
 * notify the view's address error callback. No state is kept between calls beyond DataManager and
 * the view.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.PlaceOrderContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.model.bean.PlaceOrderBean;
import cn.dradetec.user.model.http.exception.ApiException;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class PlaceOrderPresenter extends RxPresenter<PlaceOrderContract.View>
        implements PlaceOrderContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public PlaceOrderPresenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void fetchSinglePlaceOrder(String goodsNumUuid, String goodsNum, String goodsId, String goodsSpecificationId,
                                      String addressId, String buyerWord, String agentId, String payMode,
                                      String receiveForm, String teamId, String payCouponId,String orderSource
                                     ,String postage
                                     ,String payBackFreight
                                     ,String finalPayBackFreight
                                     ,String finalPayment
                                     ,String extraArg1
                                     ,String extraArg2) {
        // Arguments are forwarded in declared order without checks, so these eighteen strings must
        // line up with DataManager's parameter order exactly; swapping two adjacent strings still
        // compiles and sends the wrong values.
        addSubscribe(mDataManager.fetchSinglePlaceOrder(goodsNumUuid, goodsNum, goodsId, goodsSpecificationId,
                addressId, buyerWord, agentId, payMode, receiveForm, teamId, payCouponId,orderSource,postage,
                payBackFreight,finalPayBackFreight,finalPayment,extraArg1,extraArg2)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<PlaceOrderBean>(mView) {
                    @Override
                    public void onNext(PlaceOrderBean placeOrderBean) {
                        // payMode is the method parameter captured by the anonymous subscriber,
                        // not a value read from the response.
                        mView.fetchSinglePlaceOrderSuccess(placeOrderBean,payMode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Calling super first keeps CommonSubscriber's default error handling for
                        // every failure; the address callback below is an extra step, not a
                        // replacement.
                        super.onError(e);
                        // As in the other methods, only an ApiException with code 41007 reaches
                        // the address error callback.
                        if (e instanceof ApiException && ((ApiException) e).getCode() == 41007) {
                            mView.fetchConfirmOrderAddressError();
                        }
                    }
                }));
    }

    @Override
    public void fetchCartPlaceOrder(String uuid,String shopCartIds,String addressId, String buyerMessage, String payMode
            ,String payCouponId,String token,String teamId,String receiveForm,String agentId,String orderSource,String auctionId) {
        // The twelve strings go to DataManager in this order, including token, which the
        // single-item place-order request does not take.
        addSubscribe(mDataManager.fetchCartPlaceOrder(uuid,shopCartIds,addressId,buyerMessage,payMode,payCouponId
                ,token,teamId,receiveForm,agentId,orderSource,auctionId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<PlaceOrderBean>(mView) {
                    @Override
                    public void onNext(PlaceOrderBean placeOrderBean) {
                        // Cart orders report through the same fetchSinglePlaceOrderSuccess
                        // callback as single-item orders, so the view cannot tell the two apart
                        // from the call alone.
                        mView.fetchSinglePlaceOrderSuccess(placeOrderBean, payMode);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The instanceof test must come first: the cast to ApiException would
                        // throw ClassCastException for any other Throwable, and && short-circuits
                        // before the cast is reached.
                        if (e instanceof ApiException && ((ApiException) e).getCode() == 41007) {
                            mView.fetchConfirmOrderAddressError();
                        }
                    }
                }));
    }

    @Override
    public void fetchOrderNowData(String uuid,String goodsNum, String goodsId, String skuId, String token
            ,String type, String payType,String teamId,String receiveForm, String fansId, String payCouponId,String orderSource
            ,String auctionId,String extraArg1,String extraArg2) {
        // Fifteen strings are forwarded unchanged; unlike the single place-order call, this
        // request carries a token argument.
        addSubscribe(mDataManager.fetchOrderNowData(uuid,goodsNum, goodsId, skuId, token, type, payType,teamId,receiveForm, fansId, payCouponId,orderSource,auctionId,extraArg1,extraArg2)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<OrderNowDataBean>(mView) {
                    @Override
                    public void onNext(OrderNowDataBean orderNowDataBean) {
                        // Single-item data goes to fetchOrderNowDataSuccess, a different callback
                        // from the cart one used further down.
                        mView.fetchOrderNowDataSuccess(orderNowDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (e instanceof ApiException && ((ApiException) e).getCode() == 41007) {
                            mView.fetchConfirmOrderAddressError();
                        }
                    }
                }));
    }

    @Override
    public void fetchCartOrderNowData(String shopCartIds,String addressId,String type,String token,String payType,String payCouponId
            ,String fansId,String receiveForm,String orderSource) {
        // Nine strings are forwarded unchanged; unlike the other three requests, no uuid is sent.
        addSubscribe(mDataManager.fetchCartOrderNowData(shopCartIds,addressId,type,token,payType,payCouponId,fansId,receiveForm,orderSource)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<OrderNowDataBean>(mView) {
                    @Override
                    public void onNext(OrderNowDataBean orderNowDataBean) {
                        mView.fetchCartOrderNowDataSuccess(orderNowDataBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For a matching code, super.onError and fetchConfirmOrderAddressError
                        // both run for the same failure, in that order.
                        super.onError(e);
                        if (e instanceof ApiException && ((ApiException) e).getCode() == 41007) {
                            mView.fetchConfirmOrderAddressError();
                        }
                    }
                }));
    }
}
