/*
 * Links a cancel screen to its presenter: submitting takes an int id and an order number, and the
 * view receives a CancelOrderBean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.CancelOrderBean;

public interface DrivingCancelContract {

    interface View extends BaseView {
        void submitCancelReason_done(CancelOrderBean bean);
    }

    interface Presenter extends BasePresenter<View>{
        void submitCancelReason_(int id, String orderNum); //提交取消原因
    }
}
