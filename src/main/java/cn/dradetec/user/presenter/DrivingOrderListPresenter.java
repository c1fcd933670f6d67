/*
 * Fetches one page of driving orders and hands the list to the view. getOrderList_ asks
 * DataManager for the page and passes the stream through RxUtil's scheduler transformer and then
 * its result transformer. It registers the subscriber with addSubscribe, so the RxPresenter base
 * holds it.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.DrivingOrderListContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.MyDrivingOrderBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class DrivingOrderListPresenter extends RxPresenter<DrivingOrderListContract.View>
        implements DrivingOrderListContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public DrivingOrderListPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void getOrderList_(int pageIndex, int pageSize) {
        // pageIndex and pageSize reach DataManager unchanged. Each call adds its own subscription
        // and this method cancels none, so overlapping calls each deliver a list to the view in
        // completion order.
        addSubscribe(mDataManager.getOrderList(pageIndex, pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<MyDrivingOrderBean>>(mView) {
                    @Override
                    public void onNext(List<MyDrivingOrderBean> data) {
                        mView.getOrderList_done(data);
                    }
                })
        );
    }

}
