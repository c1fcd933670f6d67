/*
 * Presenter for a personal center screen that issues four independent requests, none of which
 * takes arguments. Each one applies the scheduler transformer and then handleResult, registers its
 * subscriber through addSubscribe, and passes the emitted bean to its own view callback. The
 * requests share no state apart from the view and DataManager, so they can be called in any order,
 * and each result arrives through its own callback in whatever order the requests finish.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.PersonalCenterContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.EarningsInfoBean;
import cn.dradetec.user.model.bean.OrderCountBean;
import cn.dradetec.user.model.bean.ShareBean;
import cn.dradetec.user.model.bean.kt.vo.GroupStatusVo;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class PersonalCenterPresenter extends RxPresenter<PersonalCenterContract.ResponseView>
        implements PersonalCenterContract.Presenter {

    /**
     * Injected once through the constructor; all four request methods read it.
     */
    private DataManager dataManager;

    @Inject
    public PersonalCenterPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public void fetchShareUrl() {
        // Each call adds a new subscription and nothing cancels an earlier one, so calling twice
        // before the first finishes yields two calls to fetchShareUrlSuccess.
        addSubscribe(dataManager.fetchShareUrl()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<ShareBean>(mView) {

                    @Override
                    public void onNext(ShareBean shareBean) {
                        mView.fetchShareUrlSuccess(shareBean);
                    }

                }));
    }

    @Override
    public void requestMyEarnings() {
        addSubscribe(dataManager.requestMyEarnings()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<EarningsInfoBean>(mView) {
                    @Override
                    public void onNext(EarningsInfoBean earningsInfoBean) {
                        mView.requestMyEarningsSuccess(earningsInfoBean);
                    }
                }));
    }

    @Override
    public void getOrderStatistics() {
        addSubscribe(dataManager.getOrderStatistics().compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<OrderCountBean>(mView) {

                    @Override
                    public void onNext(OrderCountBean orderCountBean) {
                        mView.getOrderStatistics_done(orderCountBean);
                    }

                }));
    }

    @Override
    public void getGroupLeaderStatus() {
        addSubscribe(dataManager.getGroupLeaderStatus()
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<GroupStatusVo>(mView) {

                    @Override
                    public void onNext(GroupStatusVo groupStatusVo) {
                        mView.getGroupLeaderStatusSuccess(groupStatusVo);
                    }

                }));
    }
}
