/*
 * Connects a collections screen to a presenter that lists collected items, cancels a goods
 * collection and pages collected shops, with a callback for each plus a bare stopRefresh.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.model.bean.StoreCollectBean;

import java.util.List;

public interface MyCollectionContract {
    interface ResponseView extends BaseView {
        void requestCollectionListSuccess(List<CollectionBean> list);
        void requestGoodsCollectionCancelSuccess();
        void getCollectShops(List<StoreCollectBean> storeCollectBeans);

        void stopRefresh();
    }

    interface Presenter extends BasePresenter<ResponseView> {
        void requestCollectionList(String type, String page, String pageSize);
        void requestGoodsCollectionCancel(String product_id, String deviceId);
        /**
         * Unlike the String paging in requestCollectionList, this request takes boxed Integer page
         * and pageSize, which may be null.
         */
        void getCollectShops(String type, String status, Integer page, Integer pageSize);
    }
}
