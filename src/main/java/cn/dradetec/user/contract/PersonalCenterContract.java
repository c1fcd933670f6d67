/*
 * Joins a personal-centre presenter to its view. Four requests take no arguments, covering share
 * URL, earnings, leader status and order counts, and each answers through its own ResponseView
 * callback with a dedicated bean.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.EarningsInfoBean;
import cn.dradetec.user.model.bean.OrderCountBean;
import cn.dradetec.user.model.bean.ShareBean;
import cn.dradetec.user.model.bean.kt.vo.GroupStatusVo;

public interface PersonalCenterContract {
    interface Presenter extends BasePresenter<ResponseView> {
        void fetchShareUrl();

        void requestMyEarnings();

        /**
         * 获取团长状态
         */
        void getGroupLeaderStatus();
        
        // 订单状态统计
        void getOrderStatistics();
    }

    interface ResponseView extends BaseView {
        void fetchShareUrlSuccess(ShareBean data);

        void requestMyEarningsSuccess(EarningsInfoBean data);
        /**
         * 获取团长状态成功
         */
        void getGroupLeaderStatusSuccess(GroupStatusVo data);

        /**
         * Delivers the OrderCountBean that answers getOrderStatistics, and it is the only callback
         * here named with a _done suffix.
         */
        void getOrderStatistics_done(OrderCountBean data);
    }
}
