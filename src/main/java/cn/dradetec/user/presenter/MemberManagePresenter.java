/*
 * Presenter for the member management screen that loads the collection list. requestCollectionList
 * forwards its three filter strings unchanged to DataManager and runs the reply through RxUtil's
 * scheduler and result transformers. The unwrapped list goes to the view, and the subscription is
 * handed to addSubscribe.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.MemberManageContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class MemberManagePresenter extends RxPresenter<MemberManageContract.ResponseView> implements MemberManageContract.Presenter {

    private DataManager dataManager;

    @Inject
    public MemberManagePresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    @Override
    public void requestCollectionList(String start_time, String end_time, String type) {
        addSubscribe(dataManager.requestCollectionList(start_time, end_time, type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<CollectionBean>>(mView) {
                    // Reached only with the list that handleResult passes on. Failures fall to
                    // CommonSubscriber's error handling, since onError is not overridden here.
                    @Override
                    public void onNext(List<CollectionBean> collectionBeans) {
                        mView.requestCollectionListSuccess(collectionBeans);
                    }
                }));
    }
}
