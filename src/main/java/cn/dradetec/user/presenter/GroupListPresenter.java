/*
 * Presenter that loads the collection list for the group list screen. requestCollectionList
 * forwards its three filter strings unchanged to DataManager and runs the reply through RxUtil's
 * scheduler and result transformers. The unwrapped list then goes to the view, and the
 * subscription is handed to addSubscribe.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.GroupListContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class GroupListPresenter extends RxPresenter<GroupListContract.ResponseView> implements GroupListContract.Presenter {

    private DataManager dataManager;

    @Inject
    public GroupListPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestCollectionList(String start_time, String end_time, String type) {
        addSubscribe(dataManager.requestCollectionList(start_time, end_time, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<CollectionBean>>(mView) {
                    // Runs only with the list that handleResult lets through. Errors are not
                    // overridden here, so they go to CommonSubscriber's own handling. mView is
                    // read again at this point, not only when the subscriber was built.
                    @Override
                    public void onNext(List<CollectionBean> collectionBeans) {
                        mView.requestCollectionListSuccess(collectionBeans);
                    }
                }));
    }
}
