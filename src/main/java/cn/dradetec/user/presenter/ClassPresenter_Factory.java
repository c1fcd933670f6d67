/*
 * Produces ClassPresenter instances for Dagger. get pulls a DataManager from the provider on each
 * call and builds a new presenter, create stores a provider in a new factory, and newInstance
 * builds straight from a given DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassPresenter_Factory implements Factory<ClassPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public ClassPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public ClassPresenter get(){
        return new ClassPresenter(dataManagerProvider.get());
    }

    public static ClassPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new ClassPresenter_Factory(dataManagerProvider);
    }

    public static ClassPresenter newInstance(DataManager dataManager) {
        return new ClassPresenter(dataManager);
    }
}
