/*
 * Fetches one page of a collection list and forwards it to a NewGroupContract.ResponseView
 * unfiltered. It calls the same DataManager method as MyCollectionPresenter but does no page check
 * and no stopRefresh. As a result, an empty first page still reaches requestCollectionListSuccess.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.NewGroupContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class NewGroupPresenter extends RxPresenter<NewGroupContract.ResponseView> implements NewGroupContract.Presenter {

    private DataManager dataManager;

    @Inject
    public NewGroupPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void requestCollectionList(String page, String state, String userId) {
        // Arguments reach DataManager positionally as page, state, userId, in the order this
        // method receives them.
        addSubscribe(dataManager.requestCollectionList(page, state, userId)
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
