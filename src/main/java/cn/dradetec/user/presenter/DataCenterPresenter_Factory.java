/*
 * Supplies DataCenterPresenter instances to Dagger. Each get call resolves the DataManager
 * provider again and builds a new presenter; the static create wraps a provider, and newInstance
 * takes a DataManager directly.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataCenterPresenter_Factory implements Factory<DataCenterPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public DataCenterPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public DataCenterPresenter get(){
        return new DataCenterPresenter(dataManagerProvider.get());
    }

    public static DataCenterPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new DataCenterPresenter_Factory(dataManagerProvider);
    }

    public static DataCenterPresenter newInstance(DataManager dataManager) {
        return new DataCenterPresenter(dataManager);
    }
}
