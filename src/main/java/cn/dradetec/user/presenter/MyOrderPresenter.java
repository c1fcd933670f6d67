/*
 * Fetches a page of goods orders, cancels an order and requests payment data for an order,
 * reporting each result to a MyOrderContract.ResponseView. Every method that issues a request
 * follows one shape: a DataManager call, RxUtil.rxSchedulerHelper, a result transformer, then a
 * CommonSubscriber built with mView. That subscriber's onNext calls exactly one view method, and
 * the subscription is handed to addSubscribe.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.MyOrderContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.GoodsOrderBean;
import cn.dradetec.user.model.bean.PayBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class MyOrderPresenter extends RxPresenter<MyOrderContract.ResponseView> implements MyOrderContract.Presenter {


    private DataManager dataManager;

    @Inject
    public MyOrderPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void fetchGoodsOrderList(String status, String pageNo) {
        // status and pageNo pass to DataManager as strings without parsing. handleResult unwraps a
        // single GoodsOrderBean, which goes to the view whole, so the bean carries both the rows
        // and any paging data.
        addSubscribe(dataManager.fetchGoodsOrderList(status , pageNo).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<GoodsOrderBean>(mView) {
                    @Override
                    public void onNext(GoodsOrderBean goodsOrderBean) {
                        mView.fetchGoodsOrderListSuccess(goodsOrderBean);
                    }
                }));
    }

    @Override
    public void fetchDrivingOrderList() {

    }

    @Override
    public void fetchCancelOrder(String orderId) {
        addSubscribe(dataManager.fetchCancelOrder(orderId).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.fetchCancelOrderSuccess();
                    }
                }));

    }

    @Override
    public void fetchPay(String orderId) {
        addSubscribe(dataManager.fetchPay(orderId).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<PayBean>(mView) {
                    @Override
                    public void onNext(PayBean payBean) {
                        mView.fetchfetchPaySuccess(payBean);
                    }
                }));
    }


}
