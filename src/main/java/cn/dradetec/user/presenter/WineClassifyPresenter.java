/*
 * Loads wine category data for a classify screen: the list for the given category ids and the full
 * navigation data. Each method takes a DataManager stream, applies RxUtil's scheduler helper and
 * handleResult to unwrap the BaseResponse, and forwards the bean to the view's matching success
 * callback. The two requests do not depend on each other, and each subscription is handed to
 * addSubscribe.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.WineClassifyContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.ClassifyNavigationBean;
import cn.dradetec.user.model.bean.WineClassifyBean;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class WineClassifyPresenter extends RxPresenter<WineClassifyContract.ResponseView> implements WineClassifyContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public WineClassifyPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void fetchWineClassifyList(String... classifyIds) {
        addSubscribe(mDataManager.fetchWineClassifyList(classifyIds)
                .compose(RxUtil.<BaseResponse<WineClassifyBean>>rxSchedulerHelper())
                .compose(RxUtil.<WineClassifyBean>handleResult())
                .subscribeWith(new CommonSubscriber<WineClassifyBean>(mView) {
                    @Override
                    public void onNext(WineClassifyBean wineClassifyBeen) {
                        mView.wineClassifyListSuccess(wineClassifyBeen);
                    }
                }));
    }

    @Override
    public void fetchWineClassifyAllNav() {
        // Takes no arguments; its result goes only to wineClassifyAllNavSuccess, never to the list
        // callback.
        addSubscribe(mDataManager.fetchWineClassifyAllNav()
                .compose(RxUtil.<BaseResponse<ClassifyNavigationBean>>rxSchedulerHelper())
                .compose(RxUtil.<ClassifyNavigationBean>handleResult())
                .subscribeWith(new CommonSubscriber<ClassifyNavigationBean>(mView) {
                    @Override
                    public void onNext(ClassifyNavigationBean classifyNavigationBean) {
                        mView.wineClassifyAllNavSuccess(classifyNavigationBean);
                    }
                }));
    }
}
