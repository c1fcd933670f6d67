/*
 * Presenter for the home page that issues one DataManager request per contract method and reports
 * each result through a matching view callback. Every request follows the same chain: the
 * DataManager call, RxUtil.rxSchedulerHelper(), a result transformer from RxUtil, and a
 * CommonSubscriber built on mView, with the subscription handed to addSubscribe. The requests are
 * independent and need no call order. Values the caller passes in but the server never sees, such
 * as flags and TextViews, are captured by the subscriber and returned unchanged alongside the
 * result.
 */
package cn.dradetec.user.presenter;

import android.widget.TextView;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.HomePageContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.ActivityBean;
import cn.dradetec.user.model.bean.AgentBean;
import cn.dradetec.user.model.bean.EnvelopesBean;
import cn.dradetec.user.model.bean.HomeBean;
import cn.dradetec.user.model.bean.SignBean;
import cn.dradetec.user.model.bean.kt.ro.PageRo;
import cn.dradetec.user.model.bean.kt.vo.MessageCountVo;
import cn.dradetec.user.model.bean.kt.vo.MessageVo;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class HomePagePresenter extends RxPresenter<HomePageContract.ResponseView> implements HomePageContract.Presenter {

    private DataManager dataManager;

    @Inject
    public HomePagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * 请求是否有代理
     */
    @Override
    public void hasAgent_(String lat, String lon) {
        // Takes latitude before longitude, the reverse of
        // MainActivityPresenter.requestSetLocation. It uses handleResult(false), while every other
        // handleResult call in this class uses the no-argument form. The resulting AgentBean goes
        // to hasAgent_done.
        addSubscribe(dataManager.hasAgent(lat, lon)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult(false))
                .subscribeWith(new CommonSubscriber<AgentBean>(mView) {
                    @Override
                    public void onNext(AgentBean agentBean) {
                        mView.hasAgent_done(agentBean);
                    }
                }));
    }

    /**
     * The reply goes through handleBaseResponse(false) and is then dropped, because onNext is
     * empty. On success the view is never called, so only CommonSubscriber's error path can reach
     * it.
     */
    @Override
    public void accessAction_(String type) {
        addSubscribe(dataManager.accessAction(type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse(false))
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                }));
    }

    /**
     * isFirstRequest is not sent to the server. Both callbacks capture it and hand it back
     * unchanged, with the coupon list on success and with the error message on failure.
     */
    @Override
    public void requestAddNewCoupon(boolean isFirstRequest) {
        addSubscribe(dataManager.requestAddNewCoupon()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<EnvelopesBean>>(mView) {
                    @Override
                    public void onNext(List<EnvelopesBean> envelopesBeans) {
                        mView.requestAddNewCouponSuccess(isFirstRequest, envelopesBeans);
                    }

                    // Overrides onError without calling super, so CommonSubscriber's own error
                    // handling does not run for this request and the view only gets
                    // requestAddNewCouponError. t.getMessage() can be null for a throwable created
                    // without a message.
                    @Override
                    public void onError(Throwable t) {
                        mView.requestAddNewCouponError(isFirstRequest, t.getMessage());
                    }
                }));
    }

    @Override
    public void requestActivity() {
        addSubscribe(dataManager.requestActivity()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ActivityBean>(mView) {
                    @Override
                    public void onNext(ActivityBean activityBean) {
                        mView.requestActivitySuccess(activityBean);
                    }
                }));
    }

    /**
     * 获取首页配置
     */
    @Override
    public void indexConfig_(String lat, String lon) {
        // Uses the same latitude-then-longitude order as hasAgent_. The single HomeBean goes to
        // indexConfig_done.
        addSubscribe(dataManager.indexConfig(lat, lon)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<HomeBean>(mView) {
                    @Override
                    public void onNext(HomeBean homeBeans) {
                        mView.indexConfig_done(homeBeans);
                    }
                }));
    }

    /**
     * 获取首页标签
     */
    @Override
    public void indexLabel_(String id, String service_id, String is_group_buy, String just_list, String pageNum, String numPerPage) {
        // All six values are passed to DataManager as strings in the given order, including the
        // paging values pageNum and numPerPage.
        addSubscribe(dataManager.indexLabel(id, service_id, is_group_buy, just_list, pageNum, numPerPage)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<HomeBean>>(mView) {
                    @Override
                    public void onNext(List<HomeBean> homeBeans) {
                        // The flag is true only when just_list is exactly "0". For example, "0"
                        // gives true, while "1", "" or null give false; calling equals on the
                        // literal never throws on null.
                        mView.indexLabel_done(homeBeans, "0".equals(just_list));
                    }
                }));
    }

    /**
     * 签到获取相关数据
     */
    @Override
    public void getSignData_(boolean showDialog) {
        // showDialog is not part of the request. The subscriber keeps it and passes it back with
        // the SignBean to getSignData_done.
        addSubscribe(dataManager.getSignData()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<SignBean>(mView) {
                    @Override
                    public void onNext(SignBean signBean) {
                        mView.getSignData_done(signBean, showDialog);
                    }
                }));
    }

    /**
     * The two TextViews and the SignBean are never sent to the server. The subscriber holds them
     * until userSign finishes and then passes the same objects to userSign_done, so they stay
     * referenced for as long as the request runs. Success is decided by handleBaseResponse, and no
     * response data reaches the view.
     */
    @Override
    public void userSign_(TextView tv_sign, TextView tv_sign_in_count, SignBean signBean) {
        addSubscribe(dataManager.userSign()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.userSign_done(tv_sign, tv_sign_in_count, signBean);
                    }
                }));
    }

    /**
     * Makes the same DataManager call as MessagePresenter.loadMessage, but delivers the MessageVo
     * to this view's getLocalMsgList callback.
     */
    @Override
    public void getLocalMsgList(PageRo requestBean) {
        addSubscribe(dataManager.getLocalMsgList(requestBean)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MessageVo>(mView) {
                    @Override
                    public void onNext(MessageVo messageVo) {
                        mView.getLocalMsgList(messageVo);
                    }
                }));
    }

    /**
     * Takes no arguments and passes the unwrapped MessageCountVo to the view's getUnreadMsgCount.
     */
    @Override
    public void getUnreadMsgCount() {
        addSubscribe(dataManager.getUnreadMsgCount()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<MessageCountVo>(mView) {
                    @Override
                    public void onNext(MessageCountVo messageCountVo) {
                        mView.getUnreadMsgCount(messageCountVo);
                    }
                }));
    }
}
