/*
 * Connects a group list view to a presenter whose requestCollectionList takes type, page and
 * pageSize as Strings and yields a List of CollectionBean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.CollectionBean;

import java.util.List;

public interface GroupListContract {
    interface ResponseView extends BaseView {
        void requestCollectionListSuccess(List<CollectionBean> list);
    }

    interface Presenter extends BasePresenter<ResponseView> {
        void requestCollectionList(String type, String page, String pageSize);
    }
}
