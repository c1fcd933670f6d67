/*
 * Pairs a driving view with a presenter whose argument-free getInitOrderInfo_ request delivers an
 * InitOrderInfoBean to getInitOrderInfo_done.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.InitOrderInfoBean;

public interface DrivingContract {
    interface View extends BaseView {
        void getInitOrderInfo_done(InitOrderInfoBean bean);
    }

    interface Presenter extends BasePresenter<View>{
        void getInitOrderInfo_();
    }
}
