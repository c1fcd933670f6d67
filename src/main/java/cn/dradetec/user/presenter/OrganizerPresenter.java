/*
 * Presenter with a single request: requestCollectionList forwards status and the two paging
 * strings to DataManager, applies the scheduler transformer and then handleResult, and delivers
 * the emitted list to the view's success callback.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.OrganizerContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class OrganizerPresenter extends RxPresenter<OrganizerContract.ResponseView> implements OrganizerContract.Presenter {
    private DataManager dataManager;

    @Inject
    public OrganizerPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }


    @Override
    public void requestCollectionList(String status, String pageNo, String pageSize) {
        // The three arguments stay strings all the way to DataManager; nothing here parses or
        // checks them, so empty or null values reach the request as given.
        addSubscribe(dataManager.requestCollectionList(status, pageNo, pageSize)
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
