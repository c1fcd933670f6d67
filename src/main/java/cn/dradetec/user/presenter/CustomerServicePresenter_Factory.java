/*
 * Creates CustomerServicePresenter instances for Dagger. get resolves the DataManager provider
 * anew on every call, create wraps a provider without resolving it, and newInstance builds a
 * presenter from a DataManager the caller already holds.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomerServicePresenter_Factory implements Factory<CustomerServicePresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public CustomerServicePresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public CustomerServicePresenter get(){
        return new CustomerServicePresenter(dataManagerProvider.get());
    }

    public static CustomerServicePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new CustomerServicePresenter_Factory(dataManagerProvider);
    }

    public static CustomerServicePresenter newInstance(DataManager dataManager) {
        return new CustomerServicePresenter(dataManager);
    }
}
