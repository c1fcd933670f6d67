/*
 * Declares a driving screen's presenter requests, to call, to cancel by order_sn and to page the
 * order list, along with the view callbacks that receive their results.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.DrivingOrderBean;

public interface CallDrivingConstract {
    interface ResponseView extends BaseView {
        void fetchCallDrivingSuccess();
        void fetchCancelDrivingSuccess();
        void fetchDrivingOrderSuccess(DrivingOrderBean bean);
    }
    interface Presenter extends BasePresenter<ResponseView> {
        /**
         * Coordinates go as Strings, with longitude before latitude for both the start and the end
         * point.
         */
        void fetchCallDriving(String start_lng, String start_lat, String end_lng, String end_lat, String plan_city, String remark);
        void fetchCancelDriving(String order_sn);
        /**
         * page is a String here, unlike the int page in DrivingOrderListContract.
         */
        void fetchDrivingOrderList(String page);
    }
}
