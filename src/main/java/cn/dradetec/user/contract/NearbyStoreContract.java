/*
 * Declares a single request whose location, paging and two filter flags all travel as strings. The
 * view gets one StoreBean back through its only callback.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.StoreBean;

public interface NearbyStoreContract {

    interface Presenter extends BasePresenter<ResponseView> {
        void fetchNearbyStore(String longitude, String latitude, String page, String pageSize, String withBuyGive, String autotroph);
    }

    interface ResponseView extends BaseView {
        void fetchNearbyStoreSuccess(StoreBean data);
    }
}
