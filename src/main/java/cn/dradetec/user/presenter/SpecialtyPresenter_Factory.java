/*
 * Builds SpecialtyPresenter instances from a DataManager provider for Dagger; get() asks the
 * provider for a DataManager on each call and returns a new presenter every time.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SpecialtyPresenter_Factory implements Factory<SpecialtyPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SpecialtyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SpecialtyPresenter get() {
    return new SpecialtyPresenter(dataManagerProvider.get());
  }

  public static SpecialtyPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SpecialtyPresenter_Factory(dataManagerProvider);
  }

  /**
   * Builds a presenter straight from a DataManager without going through any provider.
   */
  public static SpecialtyPresenter newInstance(DataManager dataManager) {
    return new SpecialtyPresenter(dataManager);
  }
}
