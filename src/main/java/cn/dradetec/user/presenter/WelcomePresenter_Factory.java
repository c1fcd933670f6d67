/*
 * Builds WelcomePresenter objects for Dagger. Each get call asks the held Provider for a
 * DataManager and wraps it in a new presenter. newInstance does the same from a DataManager given
 * directly.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WelcomePresenter_Factory implements Factory<WelcomePresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public WelcomePresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public WelcomePresenter get() {
    return new WelcomePresenter(mDataManagerProvider.get());
  }

  public static WelcomePresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new WelcomePresenter_Factory(mDataManagerProvider);
  }

  public static WelcomePresenter newInstance(DataManager mDataManager) {
    return new WelcomePresenter(mDataManager);
  }
}
