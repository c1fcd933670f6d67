/*
 * Builds WineClassifyPresenter objects for Dagger. Every get call fetches a DataManager from the
 * stored Provider and returns a new presenter. create wraps a Provider in a factory, and
 * newInstance takes a DataManager directly.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WineClassifyPresenter_Factory implements Factory<WineClassifyPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WineClassifyPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WineClassifyPresenter get() {
    return new WineClassifyPresenter(mDataManagerProvider.get());
  }

  public static WineClassifyPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new WineClassifyPresenter_Factory(mDataManagerProvider);
  }

  public static WineClassifyPresenter newInstance(DataManager mDataManager) {
    return new WineClassifyPresenter(mDataManager);
  }
}
