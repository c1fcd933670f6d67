/*
 * Connects the home page to its presenter, which loads config, labels, sign data, unread counts,
 * messages, agent status, coupons and activities and passes the results to the matching view
 * callbacks.
 */
package cn.dradetec.user.contract;

import android.widget.TextView;

import cn.dradetec.user.base.BasePresenter;
import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.bean.ActivityBean;
import cn.dradetec.user.model.bean.AgentBean;
import cn.dradetec.user.model.bean.EnvelopesBean;
import cn.dradetec.user.model.bean.HomeBean;
import cn.dradetec.user.model.bean.SignBean;
import cn.dradetec.user.model.bean.kt.ro.PageRo;
import cn.dradetec.user.model.bean.kt.vo.MessageCountVo;
import cn.dradetec.user.model.bean.kt.vo.MessageVo;

import java.util.List;

public interface HomePageContract{
    interface ResponseView extends BaseView{
        void indexConfig_done(HomeBean bean);
        void indexLabel_done(List<HomeBean> beans, boolean isLoadMore);
        void userSign_done( TextView signView, TextView pointView, SignBean bean);
        void getUnreadMsgCount(MessageCountVo bean);
        void getLocalMsgList(MessageVo bean);
        void hasAgent_done(AgentBean bean);
        void requestAddNewCouponSuccess(boolean isShow, List<EnvelopesBean> bean); //弹框是否显示
        void requestAddNewCouponError(boolean isShow, String msg);
        void getSignData_done(SignBean bean, boolean isOpenView);
        void requestActivitySuccess(ActivityBean bean);
    }

    interface Presenter extends BasePresenter<ResponseView>{
        void indexConfig_(String cityId, String userId);
        void indexLabel_(String adcode, String cityId, String neighborId, String page, String pageSize, String keyword);
        /**
         * The presenter receives the same two TextView widgets that userSign_done gets back, so
         * the view can update them without tracking which pair started the request.
         */
        void userSign_(TextView signView, TextView pointView, SignBean bean);
        /**
         * getUnreadMsgCount and getLocalMsgList share names with view callbacks but belong to the
         * Presenter here, taking no argument and a PageRo respectively.
         */
        void getUnreadMsgCount();
        void getLocalMsgList(PageRo pageRo);
        void hasAgent_(String userMobile, String plat);
        /**
         * isShow is a parameter here and on both the success and the error callback, so the
         * presenter can hand the flag back either way.
         */
        void requestAddNewCoupon(boolean isShow);
        /**
         * isOpenView likewise appears again on getSignData_done.
         */
        void getSignData_(boolean isOpenView);
        /**
         * accessAction_ has no result callback in ResponseView.
         */
        void accessAction_(String actionId);
        void requestActivity();
    }
}
