/*
 * Builds WebGamePresenter objects for Dagger. Each get call takes a DataManager from the stored
 * Provider and returns a new presenter. The static create and newInstance give the same results
 * without an existing factory.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WebGamePresenter_Factory implements Factory<WebGamePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WebGamePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WebGamePresenter get() {
    return new WebGamePresenter(mDataManagerProvider.get());
  }

  public static WebGamePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new WebGamePresenter_Factory(mDataManagerProvider);
  }

  public static WebGamePresenter newInstance(DataManager mDataManager) {
    return new WebGamePresenter(mDataManager);
  }
}
