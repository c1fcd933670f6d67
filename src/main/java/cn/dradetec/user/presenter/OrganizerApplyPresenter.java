/*
 * Presenter that loads one page of collection entries: requestCollectionList passes status, page
 * number and page size unchanged to DataManager, applies the scheduler transformer and then
 * handleResult, and hands the emitted list to the view.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.OrganizerApplyContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class OrganizerApplyPresenter extends RxPresenter<OrganizerApplyContract.ResponseView> implements OrganizerApplyContract.Presenter {
    private DataManager dataManager;

    @Inject
    public OrganizerApplyPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestCollectionList(String status, String pageNo, String pageSize) {
        addSubscribe(dataManager.requestCollectionList(status, pageNo, pageSize)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<CollectionBean>>(mView) {
                    @Override
                    public void onNext(List<CollectionBean> collectionBeans) {
                        // This presenter keeps no paging state, so the caller must track which
                        // page it asked for.
                        mView.requestCollectionListSuccess(collectionBeans);
                    }
                }));
    }
}
