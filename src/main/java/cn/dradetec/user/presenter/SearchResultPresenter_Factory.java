/*
 * Produces SearchResultPresenter for Dagger. get() reads the DataManager provider at each call and
 * constructs a new presenter, so callers never share one through this factory. newInstance builds
 * from a DataManager the caller already holds.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchResultPresenter_Factory implements Factory<SearchResultPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SearchResultPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SearchResultPresenter get() {
    return new SearchResultPresenter(dataManagerProvider.get());
  }

  public static SearchResultPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SearchResultPresenter_Factory(dataManagerProvider);
  }

  public static SearchResultPresenter newInstance(DataManager dataManager) {
    return new SearchResultPresenter(dataManager);
  }
}
