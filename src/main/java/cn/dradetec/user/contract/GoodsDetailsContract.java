/*
 * Connects a goods detail screen to its presenter, which loads details, comments, specs,
 * guess-like items, posters and share keys, toggles collection and submits add-or-subtract and
 * order-now requests. The view has a result callback for each request, plus fetchGuessLikeFailed
 * for the guess-like request.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.AddOrSubBean;
import cn.dradetec.user.model.bean.GoodsCommentBean;
import cn.dradetec.user.model.bean.GoodsDetailsBean;
import cn.dradetec.user.model.bean.GoodsPosterBean;
import cn.dradetec.user.model.bean.LikeGoodsBean;
import cn.dradetec.user.model.bean.OrderNowDataBean;
import cn.dradetec.user.model.bean.ShareKeyBean;
import cn.dradetec.user.model.bean.SpecBean;
import cn.dradetec.user.model.bean.SpecValueBean;

public interface GoodsDetailsContract{
    interface ResponseView extends BaseView{

        void requestGoodsDetailsSuccess(GoodsDetailsBean bean);

        void requestGoodsCollectionSuccess();

        void requestGoodsCollectionCancelSuccess();

        void goodsComments(GoodsCommentBean bean);

        void fetchOrderNowDataSuccess(OrderNowDataBean bean);

        void fetchGoodsPosterSuccess(GoodsPosterBean bean);

        void requestAddOrSubSuccess(AddOrSubBean bean);

        void getSpec_done(SpecBean bean);

        void getSpecValue_done(SpecValueBean bean);

        void fetchGuessLikeSuccess(LikeGoodsBean bean);

        /**
         * The only failure callback in this view, and it carries no message.
         */
        void fetchGuessLikeFailed();

        void fetchShareKeySuccess(ShareKeyBean bean);
    }

    interface Presenter extends BasePresenter<ResponseView>{
        void requestGoodsDetails(String productId, String couponId);

        /**
         * Collecting and cancelling take the same product_id and deviceId pair.
         */
        void requestGoodsCollection(String product_id, String deviceId);

        void requestGoodsCollectionCancel(String product_id, String deviceId);

        void getGoodsComments(Integer goodsId, Integer sortBy, Integer page, Integer pageSize, Integer type);

        /**
         * Takes fifteen Strings in a fixed order; because every one is a String, a misplaced
         * argument compiles without warning.
         */
        void fetchOrderNowData(
                String goodsId,
                String address_id,
                String num,
                String invoice,
                String buyer_ip,
                String buyer_message,
                String create_type,
                String place_id,
                String place_text,
                String couponId,
                String delivery_id,
                String method,
                String pick_up_id,
                String seat,
                String type
        );

        void fetchGoodsPoster(String goodsId, String share_type, String type);

        /**
         * Same shape as requestAddOrSub in ClassContract, but here the success callback carries no
         * message string.
         */
        void requestAddOrSub(String productId, String specId, String quantity, String storeId, String idStr, String operationtype);

        /**
         * getSpec_ and getSpecValue_ match the signatures in ClassContract, but their callbacks
         * here omit the message argument.
         */
        void getSpec_(String categoryId, String goodsId);

        void getSpecValue_(String specId, String goodsId, String type);

        void fetchGuessLike(String goodsId);

        void fetchShareKey(String type);
    }
}
