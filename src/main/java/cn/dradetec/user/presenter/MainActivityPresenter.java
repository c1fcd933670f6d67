/*
 * Presenter for the main activity that sends the device location. requestSetLocation passes both
 * coordinates to DataManager and checks the reply with handleBaseResponse. Once the reply passes,
 * it calls requestSetLocationSuccess on the view.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.MainActivityContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.http.response.BaseResponse;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class MainActivityPresenter extends RxPresenter<MainActivityContract.ResponseView> implements MainActivityContract.Presenter {

    private DataManager dataManager;

    @Inject
    public MainActivityPresenter(DataManager dataManager) {
        this.dataManager = dataManager;
    }

    /**
     * Takes longitude first and latitude second, the reverse of HomePagePresenter's location
     * calls. Callers must keep this order, because the values are forwarded as given.
     */
    @Override
    public void requestSetLocation(String lon, String lat) {
        addSubscribe(dataManager.requestSetLocation(lon, lat)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleBaseResponse())
                .subscribeWith(new CommonSubscriber<BaseResponse>(mView) {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        mView.requestSetLocationSuccess();
                    }
                }));
    }
}
