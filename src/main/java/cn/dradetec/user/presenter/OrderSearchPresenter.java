/*
 * Runs store searches for a SearchContract.ResponseView. It sends the search parameters to
 * DataManager.fetchRecommendStore and passes the StoreBean reply to fetchRecommendStoreSuccess.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.SearchContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.StoreBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

/**
 * @description 搜索
 */
public class OrderSearchPresenter extends RxPresenter<SearchContract.ResponseView> implements SearchContract.Presenter {

    private DataManager dataManager;

    @Inject
    public OrderSearchPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void fetchRecommendStore(String searchType, String longitude, String latitude, String pageNo, String pageNumber, String shopClass) {
        // Parameters are forwarded as strings in the given order, and the StoreBean unwrapped by
        // handleResult is handed over whole. Paging stays with the caller, which supplies pageNo
        // and pageNumber.
        addSubscribe(dataManager.fetchRecommendStore(searchType , longitude , latitude ,pageNo , pageNumber , shopClass).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<StoreBean>(mView) {
                    @Override
                    public void onNext(StoreBean storeBean) {
                        mView.fetchRecommendStoreSuccess(storeBean);
                    }
                }));
    }

    @Override
    public void getRecommendKeyWord_() {

    }

}
