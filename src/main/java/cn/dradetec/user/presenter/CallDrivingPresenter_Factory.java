/*
 * Builds CallDrivingPresenter objects for Dagger, each from a DataManager taken from the injected
 * provider. create wraps a provider in a new factory, and newInstance skips the provider and uses
 * a DataManager the caller already holds.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallDrivingPresenter_Factory implements Factory<CallDrivingPresenter> {
    private final Provider<DataManager> dataManagerProvider;

    public CallDrivingPresenter_Factory(Provider<DataManager> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    /**
     * Asks the provider again on every call, so each new presenter gets whatever DataManager that
     * provider's own scope hands out.
     */
    @Override
    public CallDrivingPresenter get(){
        return new CallDrivingPresenter(dataManagerProvider.get());
    }

    public static CallDrivingPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
        return new CallDrivingPresenter_Factory(dataManagerProvider);
    }

    public static CallDrivingPresenter newInstance(DataManager dataManager) {
        return new CallDrivingPresenter(dataManager);
    }
}
