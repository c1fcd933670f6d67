/*
 * Ties a shopping-cart presenter to its view. Listing, totals, per-shop totals, deletion and
 * quantity changes all answer with a ShopBean, and the per-shop and quantity replies also carry a
 * list position. Guess-you-like has separate success and failure callbacks, and the order-now
 * request answers with an OrderNowDataBean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.LikeGoodsBean;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.model.bean.ShopBean;

public interface ShoppingCartContract {

    interface Presenter extends BasePresenter<ResponseView> {
        /**
         * Loads the whole cart with no arguments; its ShopBean arrives through
         * fetchCartListSuccess.
         */
        void fetchCartList();

        //计算金额
        void fetchAllCalculate(String cartSkuIds);

        //计算单个叽铺金额
        void fetchSingleCalculate(String userCartId, String cartShopId, String giftSkuIds, String noticeMessage, int position);

        //删除商品
        void fetchDelGoods(String shopUuid, String cartSkuIds);

        //猜你喜欢
        void fetchGuessLike(String userId);

        // 购物车商品增减
        void fetchCartAddOrSub(String goodsId, String specId, String userId, String goodsNumber, int flag);

        /**
         * All nine order values travel as strings, including ids, flags, delivery time and pay
         * type. The cart selection is passed as a single cartSkuIds string.
         */
        void fetchCartOrderNowData(String address_id, String cartSkuIds, String couponId, String giftSkuIds, String noticeMessage, String useRefund, String deliveryTime, String redPacketId, String payType);
    }

    interface ResponseView extends BaseView {
        //获取购物车列表成功
        void fetchCartListSuccess(ShopBean data);

        //总的金额计算成功
        void fetchAllCalculateSuccess(ShopBean data);

        //本叽铺金额计算成功
        void fetchSingleCalculateSuccess(ShopBean data, int pos);

        //删除商品成功
        void fetchDelGoodsSuccess(ShopBean data, boolean isUpdate);

        //猜你喜欢成功
        void fetchGuessLikeSuccess(LikeGoodsBean data);

        //猜你喜欢失败
        void fetchGuessLikeFailed();

        // 购物车商品增减成功
        void fetchCartAddOrSubSuccess(ShopBean data, int pos);

        /**
         * Answers fetchCartOrderNowData with an OrderNowDataBean and, unlike the per-shop and
         * quantity callbacks, carries no list position.
         */
        void fetchCartOrderNowDataSuccess(OrderNowDataBean data);
    }

}
