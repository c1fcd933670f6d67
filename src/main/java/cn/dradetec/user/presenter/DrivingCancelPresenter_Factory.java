/*
 * Makes DrivingCancelPresenter instances for Dagger. get resolves a DataManager from the stored
 * provider and builds a new presenter each time, create wraps a provider without resolving it, and
 * newInstance uses a DataManager given by the caller.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingCancelPresenter_Factory implements Factory<DrivingCancelPresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    public DrivingCancelPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DrivingCancelPresenter get() {
        return new DrivingCancelPresenter(mDataManagerProvider.get());
    }

    public static DrivingCancelPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
        return new DrivingCancelPresenter_Factory(mDataManagerProvider);
    }

    public static DrivingCancelPresenter newInstance(DataManager mDataManager) {
        return new DrivingCancelPresenter(mDataManager);
    }
}
