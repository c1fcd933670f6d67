/*
 * Holds public nested interfaces inside a class rather than an interface. The point search takes
 * page and pageSize as ints, and its view receives one PoiListBean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.PoiListBean;

public class PickPoiContract {
    public interface Presenter extends BasePresenter<View> {
        void searchPoi(String city, String type, String keywords, int page, int pageSize);
    }

    public interface View extends BaseView {
        void fetchPoiListSuccess(PoiListBean data);
    }
}
