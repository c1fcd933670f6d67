/*
 * Ties a city picker to a presenter that searches by keyword and returns a CityAllBean to the
 * view.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.CityAllBean;

public class CityPickContract {
    public interface View extends BaseView {
        void fetchCityListSuccess(CityAllBean bean);
    }
    /**
     * Inside this class, View names the nested interface, so BasePresenter<View> binds to it;
     * because the enclosing type is a class, the nested interfaces need the explicit public
     * modifier.
     */
    public interface Presenter extends BasePresenter< View>{
        void searchCityList(String keyword);
    }
}
