/*
 * Links a web-page presenter to its view. It fetches the activity list with no arguments and
 * activity price rules by parent_id and source_uuid, returned as an ActivityBean and a list of
 * PriceRuleBean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.ActivityBean;
import cn.dradetec.user.model.bean.PriceRuleBean;

import java.util.List;

public interface WebContract {
    interface Presenter extends BasePresenter<View> {
        // 活动列表
        void getActivity_();

        /**
         * 活动优惠
         */
        void getCharge_(String parent_id, String source_uuid);
    }

    interface View extends BaseView {
        // 活动列表
        void getActivitySuccess(ActivityBean bean);

        /**
         * 活动优惠
         */
        void getCharge_done(List<PriceRuleBean> result);

    }
}
