/*
 * Pairs a data center view with a presenter that requests a page of collections by type, page and
 * pageSize, all Strings, and returns a List of CollectionBean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.CollectionBean;

import java.util.List;

public interface DataCenterContract {
    interface ResponseView extends BaseView {
        void requestCollectionListSuccess(List<CollectionBean> list);
    }

    interface Presenter extends BasePresenter<ResponseView> {
        void requestCollectionList(String type, String page, String pageSize);
    }
}
