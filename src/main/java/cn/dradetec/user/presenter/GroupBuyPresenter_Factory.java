/*
 * Dagger factory for GroupBuyPresenter. get() builds a new presenter from the provider's
 * DataManager on every call. create wraps a provider, and newInstance uses a directly supplied
 * DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupBuyPresenter_Factory implements Factory<GroupBuyPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public GroupBuyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public GroupBuyPresenter get() {
        // The provider is queried per call, so the presenter receives the DataManager current at
        // that moment.
        return new GroupBuyPresenter(dataManagerProvider.get());
    }

    public static GroupBuyPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new GroupBuyPresenter_Factory(dataManagerProvider);
    }

    public static GroupBuyPresenter newInstance(DataManager dataManager) {
        return new GroupBuyPresenter(dataManager);
    }
}
