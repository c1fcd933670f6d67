/*
 * Pairs a discount listing view with a presenter whose specialIndex_ request yields a DiscountBean
 * to specialIndex_done.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.DiscountBean;

public interface DiscountContract {
    interface ResponseView extends BaseView {
        void specialIndex_done(DiscountBean bean);
    }

    interface Presenter extends BasePresenter<ResponseView> {
        /**
         * Latitude comes before longitude here, the reverse of the order in the driving contracts.
         */
        void specialIndex_(String cityId, String lat, String lng, String page, String pageSize);
    }
}
