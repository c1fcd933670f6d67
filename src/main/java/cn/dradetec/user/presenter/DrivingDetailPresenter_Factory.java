/*
 * Turns out DrivingDetailPresenter instances for Dagger. get resolves the DataManager provider and
 * returns a new presenter on every call, create wraps a provider in a new factory, and newInstance
 * builds from a DataManager the caller supplies.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingDetailPresenter_Factory implements Factory<DrivingDetailPresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    public DrivingDetailPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DrivingDetailPresenter get() {
        return new DrivingDetailPresenter(mDataManagerProvider.get());
    }

    public static DrivingDetailPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
        return new DrivingDetailPresenter_Factory(mDataManagerProvider);
    }

    public static DrivingDetailPresenter newInstance(DataManager mDataManager) {
        return new DrivingDetailPresenter(mDataManager);
    }
}
