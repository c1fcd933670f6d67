/*
 * Wraps the cart DataManager requests: cart list, add-or-sub with a quan value, single and all
 * calculations, deletion, guess-like goods and order-now data. Each method builds one request,
 * passes it through RxUtil's scheduler and result transformers, and registers the subscriber with
 * addSubscribe from RxPresenter. Arguments the server does not need, such as position, are
 * captured in the subscriber and returned with the response. This tells the view which row the
 * ShopBean belongs to.
 */
package cn.dradetec.user.presenter;

import android.text.TextUtils;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.ShoppingCartContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.LikeGoodsBean;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.model.bean.ShopBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class ShoppingCartPresenter extends RxPresenter<ShoppingCartContract.ResponseView> implements ShoppingCartContract.Presenter {

    private DataManager dataManager;

    @Inject
    public ShoppingCartPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void fetchCartList() {
        // Takes no arguments; the ShopBean goes to fetchCartListSuccess as emitted, and failures
        // get only CommonSubscriber's handling.
        addSubscribe(dataManager.fetchCartList()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ShopBean>(mView) {
                    @Override
                    public void onNext(ShopBean shopBean) {
                        mView.fetchCartListSuccess(shopBean);
                    }
                })
        );
    }

    @Override
    public void fetchCartAddOrSub(String mall_id, String store_id, String goods_id, String quan,int position) {
        // position is not sent to DataManager; it is captured and passed back with the ShopBean.
        // For example, a call with position 3 ends in fetchCartAddOrSubSuccess(shopBean, 3). A
        // failed change triggers no cart-specific view callback.
        addSubscribe(dataManager.fetchCartAddOrSub(mall_id, store_id, goods_id, quan)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ShopBean>(mView) {
                    @Override
                    public void onNext(ShopBean shopBean) {
                        mView.fetchCartAddOrSubSuccess(shopBean,position);
                    }
                })
        );
    }

    @Override
    public void fetchSingleCalculate(String mall_id, String store_id, String goods_id, String value_ids,int position) {
        // Follows the same pattern as the add-or-sub call, with value_ids in place of quan.
        // position travels only to fetchSingleCalculateSuccess.
        addSubscribe(dataManager.fetchSingleCalculate(mall_id, store_id, goods_id, value_ids)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ShopBean>(mView) {
                    @Override
                    public void onNext(ShopBean shopBean) {
                        mView.fetchSingleCalculateSuccess(shopBean,position);
                    }
                })
        );
    }

    @Override
    public void fetchAllCalculate(String cart_ids) {
        // cart_ids is forwarded as one string exactly as given; no splitting or checking happens
        // here.
        addSubscribe(dataManager.fetchAllCalculate(cart_ids)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ShopBean>(mView) {
                    @Override
                    public void onNext(ShopBean shopBean) {
                        mView.fetchAllCalculateSuccess(shopBean);
                    }
                })
        );
    }

    @Override
    public void fetchDelGoods(String cart_id, String del_atls) {
        // Both identifiers go to DataManager unchanged. The result carries a flag telling the view
        // which kind of deletion this was.
        addSubscribe(dataManager.fetchDelGoods(cart_id, del_atls)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ShopBean>(mView) {
                    @Override
                    public void onNext(ShopBean shopBean) {
                        // The flag comes from the request argument, not the response.
                        // TextUtils.isEmpty is true for null or "", so a cart_id of null or ""
                        // gives false, and any other value such as "7" gives true.
                        mView.fetchDelGoodsSuccess(shopBean, !TextUtils.isEmpty(cart_id));
                    }
                })
        );
    }

    @Override
    public void fetchGuessLike(String id) {
        // Apart from the cart flows, this is the only request in the class with a dedicated
        // failure callback.
        addSubscribe(dataManager.fetchGuessLike(id)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<LikeGoodsBean>(mView) {
                    @Override
                    public void onNext(LikeGoodsBean likeGoodsBean) {
                        mView.fetchGuessLikeSuccess(likeGoodsBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs before fetchGuessLikeFailed, so the shared error
                        // handling completes before the view switches to its failure state.
                        super.onError(e);
                        mView.fetchGuessLikeFailed();
                    }
                })
        );
    }

    @Override
    public void fetchCartOrderNowData(String mall_id, String mall_img, String shop_id, String delivery_fee, String shop_img, String shop_name, String cart_ids, String lng, String lat) {
        // All nine arguments, including images, fee and coordinates, are forwarded in the same
        // order. The presenter adds no values of its own here.
        addSubscribe(dataManager.fetchCartOrderNowData(mall_id, mall_img, shop_id, delivery_fee, shop_img, shop_name, cart_ids, lng, lat)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<OrderNowDataBean>(mView) {
                    @Override
                    public void onNext(OrderNowDataBean orderNowDataBean) {
                        mView.fetchCartOrderNowDataSuccess(orderNowDataBean);
                    }
                })
        );
    }
}
