/*
 * Links a wine-classification presenter to its view, fetching the full navigation and a filtered
 * list, each answered with its own bean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.ClassifyNavigationBean;
import cn.dradetec.user.model.bean.WineClassifyBean;

public interface WineClassifyContract {
    interface Presenter extends BasePresenter<ResponseView> {
        /**
         * Takes a varargs String array, so the contract fixes neither the count nor the order of
         * parameters; the caller and the implementation must agree on both.
         */
        void fetchWineClassifyList(String... params);

        void fetchWineClassifyAllNav();
    }

    interface ResponseView extends BaseView {
        void wineClassifyAllNavSuccess(ClassifyNavigationBean data);

        void wineClassifyListSuccess(WineClassifyBean data);
    }
}
