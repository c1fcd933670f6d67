/*
 * Links an activity presenter to its view. It loads activity data, applies to an activity, redeems
 * an exchange code and submits the resulting order, with the view given extra strings beside each
 * bean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.ActivityApplyBean;
import cn.dradetec.user.model.bean.ActivityBean;
import cn.dradetec.user.model.bean.ActivityOrderCreateBean;
import cn.dradetec.user.model.bean.ActivityOrderSubmitBean;

public interface SpecialtyContract {

    interface Presenter extends BasePresenter<ResponseView> {
        void requestActivity();

        /**
         * All five applicant fields travel as strings, including native province and city.
         */
        void requestActivityApply(String realname, String phone, String native_province, String native_city, String activityId);

        // 兑换码兑换
        void requestActivityOrderCreate(String exchange, String exchange_goods_id, String exchange_shop_id, String exchange_spec_id, String user_id);

        // 订单提交
        void requestActivityOrderSubmit(String code_info, String order_id, String remark, String shop_id);
    }

    interface ResponseView extends BaseView {
        void requestActivitySuccess(ActivityBean data);

        /**
         * Receives the applicant's phone separately from ActivityApplyBean, as a plain string.
         */
        void requestActivityApplySuccess(ActivityApplyBean data, String phone);

        /**
         * Reports failure with a message string. This is the only failure callback in this
         * contract; the redeem and submit requests have none.
         */
        void requestActivityApplyFail(String msg);

        // 兑换码兑换
        void requestActivityOrderCreateSuccess(ActivityOrderCreateBean data, String exchange);

        // 订单提交
        void requestActivityOrderSubmitSuccess(ActivityOrderSubmitBean data, String id_number, String order_id);
    }
}
