/*
 * Dagger factory for DrivingPriceRulePresenter. get() pulls a DataManager from the stored provider
 * for every new presenter, and create wraps that provider. newInstance builds a presenter from a
 * DataManager the caller already has, with no provider involved.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DrivingPriceRulePresenter_Factory
        implements Factory<DrivingPriceRulePresenter> {
    private final Provider<DataManager> mDataManagerProvider;

    public DrivingPriceRulePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
        this.mDataManagerProvider = mDataManagerProvider;
    }

    @Override
    public DrivingPriceRulePresenter get() {
        // A new presenter is built on each call; scoping, if any, is decided outside this factory.
        return new DrivingPriceRulePresenter(mDataManagerProvider.get());
    }

    public static DrivingPriceRulePresenter_Factory create(
            Provider<DataManager> mDataManagerProvider) {
        return new DrivingPriceRulePresenter_Factory(mDataManagerProvider);
    }

    public static DrivingPriceRulePresenter newInstance(
            DataManager dataManager) {
        return new DrivingPriceRulePresenter(dataManager);
    }
}
