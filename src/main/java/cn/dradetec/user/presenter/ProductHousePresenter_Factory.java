/*
 * Builds ProductHousePresenter objects for Dagger from a DataManager provider. get() asks the
 * stored provider for a DataManager on every call and constructs a new presenter, so nothing is
 * cached here.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductHousePresenter_Factory implements Factory<ProductHousePresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ProductHousePresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ProductHousePresenter get() {
    return new ProductHousePresenter(dataManagerProvider.get());
  }

  public static ProductHousePresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new ProductHousePresenter_Factory(dataManagerProvider);
  }

  /**
   * Skips the provider entirely and uses a DataManager the caller already holds.
   */
  public static ProductHousePresenter newInstance(DataManager dataManager) {
    return new ProductHousePresenter(dataManager);
  }
}
