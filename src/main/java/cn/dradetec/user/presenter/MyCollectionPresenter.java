/*
 * Loads the user's collected shops and collected items, and cancels a collected goods entry,
 * reporting to a MyCollectionContract.ResponseView. Each method builds a DataManager request and
 * applies RxUtil.rxSchedulerHelper and then a result transformer. It then subscribes a
 * CommonSubscriber built with mView and passes the resulting subscription to addSubscribe. The
 * view hears about a result only through the onNext overrides, and each of them calls mView
 * directly.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.MyCollectionContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CollectionBean;
import cn.dradetec.user.model.bean.StoreCollectBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import java.util.List;

import javax.inject.Inject;

public class MyCollectionPresenter extends RxPresenter<MyCollectionContract.ResponseView>
        implements MyCollectionContract.Presenter{

    /**
     * Set once by the injected constructor and read by every request method in this class.
     */
    private DataManager dataManager;

    @Inject
    public MyCollectionPresenter(DataManager dataManager){
        this.dataManager = dataManager;
    }

    @Override
    public void getCollectShops(String userId, String keyword, Integer pageNum, Integer pageSize){
        // handleResult narrows the stream to the list payload, and onNext forwards that list
        // unchanged to getCollectShops, with no empty-list check.
        addSubscribe(dataManager.collectionShops(userId,keyword,pageNum,pageSize).compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<StoreCollectBean>>(mView) {
                    @Override
                    public void onNext(List<StoreCollectBean> bean) {
                        mView.getCollectShops(bean);
                    }
                }));
    }

    @Override
    public void requestCollectionList(String page, String userId, String type) {
        addSubscribe(dataManager.requestCollectionList(page,userId,type)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<List<CollectionBean>>(mView) {
                    @Override
                    public void onNext(List<CollectionBean> collectionBeans) {
                        // stateMain runs for every result before the page check, whatever the list
                        // holds.
                        mView.stateMain();
                        // page is parsed as a decimal integer here. For page "2", even an empty
                        // list goes to requestCollectionListSuccess, so the view itself sees that
                        // a later page brought no rows.
                        if (Integer.parseInt(page)>1){
                            mView.requestCollectionListSuccess(collectionBeans);
                        }else {
                            // On the first page (for example "1"), a null or empty list skips the
                            // success callback and only calls stopRefresh, so the view is never
                            // handed an empty first page.
                            if (collectionBeans!=null&&collectionBeans.size()!=0){
                                mView.requestCollectionListSuccess(collectionBeans);
                            }else {
                                mView.stopRefresh();
                            }

                        }
                    }
                }));
    }

    @Override
    public void requestGoodsCollectionCancel(String goodsId, String userId) {
        addSubscribe(dataManager.requestGoodsCollectionCancel(goodsId, userId)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse response) {
                        mView.requestGoodsCollectionCancelSuccess();
                    }
                }));
    }

}
