/*
 * Dagger factory for DrivingPresenter. get() resolves a DataManager from the provider and
 * constructs a fresh presenter each time. newInstance skips the provider and uses a DataManager
 * that is passed in directly.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingPresenter_Factory implements Factory<DrivingPresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    public DrivingPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DrivingPresenter get() {
        // No instance is cached here, so two get() calls yield two separate presenters.
        return new DrivingPresenter(mDataManagerProvider.get());
    }

    public static DrivingPresenter_Factory create(
            Provider<DataManager> mDataManagerProvider) {
        return new DrivingPresenter_Factory(mDataManagerProvider);
    }

    public static DrivingPresenter newInstance(
            DataManager dataManager) {
        return new DrivingPresenter(dataManager);
    }
}
