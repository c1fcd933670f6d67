/*
 * Builds StorePresenter instances from a DataManager provider for Dagger; each get() call asks the
 * provider again and returns a new presenter.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorePresenter_Factory implements Factory<StorePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public StorePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public StorePresenter get() {
    return new StorePresenter(dataManagerProvider.get());
  }

  public static StorePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new StorePresenter_Factory(dataManagerProvider);
  }

  /**
   * Makes a presenter directly from a DataManager and skips the provider.
   */
  public static StorePresenter newInstance(DataManager dataManager) {
    return new StorePresenter(dataManager);
  }
}
