/*
 * Connects a store-page presenter to its view for shop detail, goods lists, spec lookups,
 * favouriting and cart quantity changes. Several requests carry UI context, such as a Goods item
 * or an ImageView, that the matching view callback takes again, so a reply can update the exact
 * element that started it.
 */
package cn.dradetec.user.contract;

import android.widget.ImageView;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.AddOrSubBean;
import cn.dradetec.user.model.bean.SpecBean;
import cn.dradetec.user.model.bean.SpecValueBean;
import cn.dradetec.user.model.bean.StoreGoodsBean;
import cn.dradetec.user.model.bean.StoreIndexBean;
import cn.dradetec.user.ui.goods.StoreFragment;

public interface StoreContract {
    /**
     * getSpec_ and getSpecValue_ carry a StoreFragment.Goods, and collectShop and unCollectShop
     * carry the ImageView to update. requestAddOrSub also takes an int position besides its string
     * cart fields.
     */
    interface Presenter extends BasePresenter<ResponseView> {
        // 店铺详情
        void shopDetail_(String shopUuid, String getDeliveryTime, String getCoupon);
        // 商品列表
        void getGoodsList_(String keyword, String shopUuid, String categoryUuid, String pageIndex, String pageSize);
        // 获取规格
        void getSpec_(String listLabel, String uuid, StoreFragment.Goods goods);
        // 获取规格值
        void getSpecValue_(String listLabel, String uuid, String spec, StoreFragment.Goods goods);
        // 收藏
        void collectShop(ImageView imageView, String shopUuid);
        // 取消收藏
        void unCollectShop(ImageView imageView, String shopUuid);
        // 购物车增减
        void requestAddOrSub(String userUuid, String storeId, String buyType, String buyNum, String skuId, String recordId, int position);
    }

    /**
     * collectShop and unCollectShop reuse the presenter's method names on the view.
     * requestAddOrSubSuccess reports the change as a cid, an int num and an AddOrSubBean rather
     * than the request's position.
     */
    interface ResponseView extends BaseView {
        // 店铺详情
        void shopDetail_done(StoreIndexBean bean);
        // 商品列表
        void getGoodsList_done(StoreGoodsBean bean, String categoryUuid);
        // 获取规格
        void getSpec_done(SpecBean bean, StoreFragment.Goods goods);
        // 获取规格值
        void getSpecValue_done(SpecValueBean bean, StoreFragment.Goods goods);
        // 收藏
        void collectShop(ImageView imageView, String shopUuid);
        // 取消收藏
        void unCollectShop(ImageView imageView, String shopUuid);
        // 购物车增减
        void requestAddOrSubSuccess(String cid, int num, AddOrSubBean dt);
    }
}
