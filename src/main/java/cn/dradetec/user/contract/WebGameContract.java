/*
 * Declares one presenter request taking parent_id and source_uuid. The view declares no callbacks
 * of its own beyond BaseView.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;

public interface WebGameContract {
    interface Presenter extends BasePresenter<View> {

        /**
         * 活动优惠
         */
        void getCharge_(String parent_id, String source_uuid);
    }

    interface View extends BaseView {
         }
}
