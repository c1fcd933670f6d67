/*
 * Dagger factory for DrivingOrderListPresenter. get() takes a DataManager from the stored provider
 * and builds a new presenter on every call. create wraps a provider, and newInstance builds
 * straight from a DataManager the caller already holds.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingOrderListPresenter_Factory
        implements Factory<DrivingOrderListPresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    public DrivingOrderListPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DrivingOrderListPresenter get() {
        // The provider is asked on each call, so every presenter gets whatever DataManager the
        // provider returns at that moment.
        return new DrivingOrderListPresenter(mDataManagerProvider.get());
    }

    public static DrivingOrderListPresenter_Factory create(
            Provider<DataManager> mDataManagerProvider) {
        return new DrivingOrderListPresenter_Factory(mDataManagerProvider);
    }

    public static DrivingOrderListPresenter newInstance(
            DataManager dataManager) {
        return new DrivingOrderListPresenter(dataManager);
    }
}
