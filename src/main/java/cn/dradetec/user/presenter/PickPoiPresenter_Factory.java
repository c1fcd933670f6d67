/*
 * Dagger factory for PickPoiPresenter: get reads mDataManagerProvider on each call and returns a
 * new presenter, create wraps a provider in a factory, and newInstance builds a presenter from a
 * given DataManager with no provider involved.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickPoiPresenter_Factory implements Factory<PickPoiPresenter> {
  private final Provider<DataManager> mDataManagerProvider;

  public PickPoiPresenter_Factory(Provider<DataManager> mDataManagerProvider) {
    this.mDataManagerProvider = mDataManagerProvider;
  }

  @Override
  public PickPoiPresenter get() {
    return new PickPoiPresenter(mDataManagerProvider.get());
  }

  public static PickPoiPresenter_Factory create(Provider<DataManager> mDataManagerProvider) {
    return new PickPoiPresenter_Factory(mDataManagerProvider);
  }

  public static PickPoiPresenter newInstance(DataManager mDataManager) {
    return new PickPoiPresenter(mDataManager);
  }
}
