/*
 * Fetches the collection list for a group detail screen and hands it to the view.
 * requestCollectionList sends DataManager's stream through RxUtil's scheduler and result
 * transformers and registers the subscriber with addSubscribe.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.GroupDetailsContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class GroupDetailsPresenter extends RxPresenter<GroupDetailsContract.ResponseView>
        implements GroupDetailsContract.Presenter {
    private DataManager dataManager;

    @Inject
    public GroupDetailsPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestCollectionList(String tokenId, String shareGuid, String groupGuid) {
        // tokenId, shareGuid and groupGuid are forwarded as given. Repeated calls each add a
        // subscription, and none is cancelled here.
        addSubscribe(dataManager.requestCollectionList(tokenId, shareGuid, groupGuid)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<CollectionBean>>(mView) {
                    @Override
                    public void onNext(List<CollectionBean> collectionBeans) {
                        // The unwrapped list goes to the view as is; this method does not filter
                        // or sort it.
                        mView.requestCollectionListSuccess(collectionBeans);
                    }
                })
        );
    }
}
