/*
 * Ties the driving order list view to a presenter that loads one page by int page and pageSize and
 * returns a List of MyDrivingOrderBean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.MyDrivingOrderBean;

import java.util.List;

public interface DrivingOrderListContract {

    interface View extends BaseView {
        void getOrderList_done(List<MyDrivingOrderBean> orderBeans);
    }

    interface Presenter extends BasePresenter<View>{
        void getOrderList_(int page, int pageSize); //代驾订单列表
    }
}
