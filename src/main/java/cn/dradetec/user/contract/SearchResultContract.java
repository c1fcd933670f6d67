/*
 * Links a search-results presenter to its view for stores, goods and filter lists. Goods replies
 * and errors are tagged with the categoryUuid they were requested for. Filter replies carry back
 * the request's pageIndex and hasData values.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.AllGoodsBean;
import cn.dradetec.user.model.bean.SearchResultFilterBean;
import cn.dradetec.user.model.bean.SearchResultStoreBean;

public interface SearchResultContract {

    interface Presenter extends BasePresenter<ResponseView> {
        // 店铺列表
        void getStoreList_(String keyword, String longitude, String latitude, String provinceId, String cityId, String pageIndex, String pageSize);
        // 商品列表
        void getGoodsList_(String categoryUuid, String shopUuid, String brandUuid, String country, String type, String label, String effects, String pageIndex, String pageSize, String keyword);
        // 商品筛选列表
        void getFilterList_(String shopUuid, String categoryUuid, String keyword, int pageIndex, boolean hasData);
    }

    /**
     * getFilterList_done takes the same pageIndex and hasData as getFilterList_, so the view can
     * match a reply to the request that produced it.
     */
    interface ResponseView extends BaseView {
        // 店铺列表
        void getStoreList_done(SearchResultStoreBean bean);

        // 商品列表
        void getGoodsList_done(AllGoodsBean bean, String categoryUuid);

        /**
         * Carries only the categoryUuid, matching the tag on getGoodsList_done, so a view holding
         * several category lists can tell which one failed.
         */
        void getGoodsList_error(String categoryUuid);

        // 商品筛选列表
        void getFilterList_done(SearchResultFilterBean bean, int pageIndex, boolean hasData);
    }
}
