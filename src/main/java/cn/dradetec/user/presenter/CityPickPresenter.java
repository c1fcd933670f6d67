/*
 * Handles city search. searchCityList sends a keyword query through DataManager, runs the result
 * through the shared RxUtil scheduler and result transformers, and passes the unwrapped
 * CityAllBean to the view.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.CityPickContract;
import cn.dradetec.user.model.DataManager;
import cn.dradetec.user.model.bean.CityAllBean;
import cn.dradetec.user.util.RxUtil;
import cn.dradetec.user.widget.CommonSubscriber;

import javax.inject.Inject;

public class CityPickPresenter extends RxPresenter<CityPickContract.View> implements CityPickContract.Presenter {
    private DataManager mDataManager;

    @Inject
    public CityPickPresenter(DataManager mDataManager) {
        this.mDataManager = mDataManager;
    }

    @Override
    public void searchCityList(String searchKeyword) {
        // The subscriber that subscribeWith returns is handed to addSubscribe from RxPresenter.
        // Only onNext is overridden, so failures are left to CommonSubscriber.
        addSubscribe(mDataManager.searchCityList(searchKeyword)
                .compose(RxUtil.rxSchedulerHelper())
                .compose(RxUtil.handleResult())
                .subscribeWith(new CommonSubscriber<CityAllBean>(mView) {
                    @Override
                    public void onNext(CityAllBean data) {
                        mView.fetchCityListSuccess(data);
                    }
                })
        );
    }
}
