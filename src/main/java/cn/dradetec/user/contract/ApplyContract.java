/*
 * Links an application form to its presenter: fetchApply sends four String fields, and the view
 * only gets a no-argument success callback.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;

public interface ApplyContract {
    interface ResponseView extends BaseView {
        void fetchApplySuccess();
    }
    interface Presenter extends BasePresenter<ResponseView> {
        void fetchApply(String name, String mobile, String mobile_code, String code);
    }
}
