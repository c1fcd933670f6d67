/*
 * Runs one search request: searchPoi turns the int page and page size into strings, passes them
 * with the three string arguments to DataManager, and delivers the resulting PoiListBean to the
 * view once the scheduler and result transformers have run.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.PickPoiContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.PoiListBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class PickPoiPresenter extends RxPresenter<PickPoiContract.View> implements PickPoiContract.Presenter {

    private DataManager mDataManager;

    @Inject
    public PickPoiPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void searchPoi(@NotNull String keyWords, @NotNull String city, @NotNull String citylimit, int page, int pageSize) {
        // String.valueOf keeps the numbers as written, so page 3 with pageSize 20 is sent as "3"
        // and "20"; no bounds are checked, so 0 or negative values pass through as well.
        addSubscribe(mDataManager.searchPoi(keyWords, city, citylimit, String.valueOf(page), String.valueOf(pageSize))
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<PoiListBean>(mView) {
                    @Override
                    public void onNext(PoiListBean poiListBean) {
                        mView.fetchPoiListSuccess(poiListBean);
                    }
                }));
    }
}
