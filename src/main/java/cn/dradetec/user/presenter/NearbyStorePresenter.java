/*
 * Requests a page of stores near a position and hands the resulting StoreBean to a
 * NearbyStoreContract.ResponseView. It goes through DataManager.fetchRecommendStore, the same call
 * and pipeline OrderSearchPresenter uses. The two presenters differ only in which view method
 * receives the bean.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.NearbyStoreContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.StoreBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class NearbyStorePresenter extends RxPresenter<NearbyStoreContract.ResponseView> implements NearbyStoreContract.Presenter {

    private DataManager dataManager;

    @Inject
    public NearbyStorePresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void fetchNearbyStore(String searchType, String longitude, String latitude, String pageNo, String pageNumber, String shopClass) {
        // All six arguments are strings passed in this order without parsing, with longitude
        // before latitude. pageNo and pageNumber are forwarded as given, so paging is the caller's
        // job.
        addSubscribe(dataManager.fetchRecommendStore(searchType , longitude , latitude ,pageNo , pageNumber , shopClass).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<StoreBean>(mView) {
                    @Override
                    public void onNext(StoreBean storeBean) {
                        mView.fetchNearbyStoreSuccess(storeBean);
                    }
                }));
    }
}
