/*
 * Declares a presenter that asks for a category's collection list by page, with every argument as
 * a string. Its view receives the resulting list of CollectionBean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.CollectionBean;

import java.util.List;

public interface OrganizerContract {
    interface Presenter extends BasePresenter<ResponseView> {

        void requestCollectionList(String catId, String pageNum, String pageSize);
    }

    interface ResponseView extends BaseView {

        void requestCollectionListSuccess(List<CollectionBean> data);
    }
}
