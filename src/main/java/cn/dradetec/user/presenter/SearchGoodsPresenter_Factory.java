/*
 * Creates SearchGoodsPresenter for Dagger. get() resolves the stored DataManager provider anew on
 * each call and returns a new presenter. The static create wraps a provider, and newInstance
 * bypasses providers by taking a DataManager directly.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchGoodsPresenter_Factory implements Factory<SearchGoodsPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SearchGoodsPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchGoodsPresenter get() {
    return new SearchGoodsPresenter(dataManagerProvider.get());
  }

  public static SearchGoodsPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SearchGoodsPresenter_Factory(dataManagerProvider);
  }

  public static SearchGoodsPresenter newInstance(DataManager dataManager) {
    return new SearchGoodsPresenter(dataManager);
  }
}
