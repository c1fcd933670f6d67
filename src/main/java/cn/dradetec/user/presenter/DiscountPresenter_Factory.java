/*
 * Builds DiscountPresenter instances for Dagger. get resolves the stored DataManager provider and
 * returns a fresh presenter on every call, create wraps a provider in a new factory, and
 * newInstance builds from a given DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiscountPresenter_Factory implements Factory<DiscountPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public DiscountPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public DiscountPresenter get(){
        return new DiscountPresenter(dataManagerProvider.get());
    }

    public static DiscountPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new DiscountPresenter_Factory(dataManagerProvider);
    }

    public static DiscountPresenter newInstance(DataManager dataManager) {
        return new DiscountPresenter(dataManager);
    }
}
