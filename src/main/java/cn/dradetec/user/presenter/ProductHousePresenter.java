/*
 * Loads one page of collection entries: requestCollectionList forwards a type string and the page
 * number and page size strings to DataManager.requestCollectionList, applies the scheduler
 * transformer and then handleResult, and hands the emitted list to the view.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.ProductHouseContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class ProductHousePresenter extends RxPresenter<ProductHouseContract.ResponseView> implements ProductHouseContract.Presenter {

    private DataManager dataManager;

    @Inject
    public ProductHousePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestCollectionList(String type, String pageNo, String pageSize) {
        // The first argument here is named type, yet it fills the same first slot of
        // DataManager.requestCollectionList that the other presenters fill with a status.
        addSubscribe(dataManager.requestCollectionList(type, pageNo, pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<CollectionBean>>(mView) {
                    @Override
                    public void onNext(List<CollectionBean> collectionBeans) {
                        mView.requestCollectionListSuccess(collectionBeans);
                    }
                }));
    }
}
