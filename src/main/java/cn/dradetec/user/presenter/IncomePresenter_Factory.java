/*
 * Dagger factory for IncomePresenter. get() obtains a DataManager from the stored provider and
 * builds a new presenter each time. create() wraps a provider, and newInstance() constructs the
 * presenter straight from a supplied DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomePresenter_Factory implements Factory<IncomePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public IncomePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public IncomePresenter get() {
    return new IncomePresenter(mDataManagerProvider.get());
  }

  public static IncomePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new IncomePresenter_Factory(mDataManagerProvider);
  }

  public static IncomePresenter newInstance(DataManager dataManager) {
    return new IncomePresenter(dataManager);
  }
}
