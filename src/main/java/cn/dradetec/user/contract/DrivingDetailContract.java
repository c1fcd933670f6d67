/*
 * Contract for the driving detail screen, where each Presenter request has a _done callback with
 * the same stem on View. The requests cover the free-driver check, price estimate, order creation,
 * order info, cancelling, payment and evaluation.
 */
package cn.dradetec.user.contract;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.CancelOrderBean;
import cn.dradetec.user.model.bean.CreateDrivingBean;
import cn.dradetec.user.model.bean.DrivingDetailBean;
import cn.dradetec.user.model.bean.EstimatePriceBean;
import cn.dradetec.user.model.bean.FreeTimeDriverBean;
import cn.dradetec.user.model.bean.PayBean;
import cn.dradetec.user.model.bean.XBean;

public interface DrivingDetailContract {

    interface View extends BaseView {
        void hasFreeTimeDriver_done(FreeTimeDriverBean bean); //预约判断是否有空闲司机

        void getEstimatePriceInfo_done(EstimatePriceBean bean); //预估下单费用

        void createOrder_done(CreateDrivingBean bean); //下单

        void getOrderInfo_done(DrivingDetailBean bean); //获取订单基本信息（倒计时）

        void cancelOrder_done(CancelOrderBean bean); //取消订单

        void pay_done(PayBean bean); //支付

        void evaluate_done(XBean bean); //评价
    }

    interface Presenter extends BasePresenter<View>{
        void hasFreeTimeDriver_(String startTime, String cityId); //预约判断是否有空闲司机

        void getEstimatePriceInfo_(String startLng, String startLat, String endLng, String endLat); //预估下单费用

        /**
         * Uses the same start and end longitude and latitude order as getEstimatePriceInfo_,
         * followed by the two times and cityId, all as Strings.
         */
        void createOrder_(String startLng, String startLat, String endLng, String endLat, String startTime, String endTime, String cityId); //下单

        void getOrderInfo_(String orderNum); //获取订单基本信息（倒计时）

        /**
         * Same signature and CancelOrderBean result type as submitCancelReason_ in
         * DrivingCancelContract.
         */
        void cancelOrder_(int id, String orderNum); //取消订单

        /**
         * paymentType is a plain int, so the type does not limit which values can be passed.
         */
        void pay_(int paymentType, String orderNum); //支付

        void evaluate_(int grade, String content, String orderNum); //评价
    }
}
