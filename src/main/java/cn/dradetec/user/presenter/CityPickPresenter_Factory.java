/*
 * Creates CityPickPresenter instances for Dagger. get resolves a DataManager from the stored
 * provider each time it is called and returns a fresh presenter; the static newInstance builds one
 * from a DataManager passed in directly.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CityPickPresenter_Factory implements Factory<CityPickPresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    public CityPickPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public CityPickPresenter get() {
        return new CityPickPresenter(mDataManagerProvider.get());
    }

    /**
     * Wraps the provider in a new factory without resolving it yet.
     */
    public static CityPickPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
        return new CityPickPresenter_Factory(mDataManagerProvider);
    }

    public static CityPickPresenter newInstance(DataManager mDataManager) {
        return new CityPickPresenter(mDataManager);
    }
}
