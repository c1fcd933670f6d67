/*
 * Dagger Factory that builds BindAccountPresenter from a Provider of DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindAccountPresenter_Factory implements Factory<BindAccountPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public BindAccountPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public BindAccountPresenter get() {
        // Creates a new presenter on every call. The DataManager is read from the provider each
        // time.
        return new BindAccountPresenter(dataManagerProvider.get());
    }

    public static BindAccountPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new BindAccountPresenter_Factory(dataManagerProvider);
    }

    /**
     * Proxies {@link BindAccountPresenter#BindAccountPresenter(DataManager)}.
     */
    public static BindAccountPresenter newInstance(DataManager dataManager) {
        // Builds the presenter from a DataManager given directly, without the provider.
        return new BindAccountPresenter(dataManager);
    }
}
