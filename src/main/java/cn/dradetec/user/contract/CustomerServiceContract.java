/*
 * Connects a customer service screen to a presenter whose single argument-free request delivers a
 * CustomerServiceBean to the view callback.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.CustomerServiceBean;

public interface CustomerServiceContract {
    interface ResponseView extends BaseView {
        void fetchCustomerServiceSuccess(CustomerServiceBean bean);
    }
    interface Presenter extends BasePresenter<ResponseView> {
        void fetchCustomerService();
    }
}
