/*
 * Pairs an income list view with a presenter that loads a page by int page and pageSize and
 * returns an IncomeListBean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.IncomeListBean;

public interface IncomeContract {
    interface View extends BaseView {
        void fetchIncomeListSuccess(IncomeListBean bean);
    }

    interface Presenter extends BasePresenter<View> {
        void fetchIncomeList(int page, int pageSize);
    }
}
