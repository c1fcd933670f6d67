/*
 * Dagger factory for PresentPresenter: get pulls a DataManager from the provider and constructs a
 * new presenter per call, create wraps a provider, and newInstance constructs one from a given
 * DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresentPresenter_Factory implements Factory<PresentPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PresentPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PresentPresenter get() {
    return new PresentPresenter(dataManagerProvider.get());
  }

  public static PresentPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PresentPresenter_Factory(dataManagerProvider);
  }

  public static PresentPresenter newInstance(DataManager dataManager) {
    return new PresentPresenter(dataManager);
  }
}
