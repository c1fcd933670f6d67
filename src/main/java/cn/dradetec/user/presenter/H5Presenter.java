/*
 * Presenter for the H5 contract that keeps the injected DataManager. Both contract methods have
 * empty bodies, so calling them sends no request and triggers no view callback.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.base.RxPresenter;
import cn.dradetec.user.contract.H5Contract;
import cn.dradetec.user.model.DataManager;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class H5Presenter extends RxPresenter<H5Contract.ResponseView> implements H5Contract.Presenter {
    private DataManager mDataManager;

    @Inject
    public H5Presenter(DataManager dataManager) {
        this.mDataManager = dataManager;
    }

    @Override
    public void fetchConfirmOrder(RequestBody params) {
    }

    @Override
    public void fetchShareUrl() {
    }

}
