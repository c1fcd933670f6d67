/*
 * Dagger Factory that builds ApplyPresenter from a Provider of DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplyPresenter_Factory implements Factory<ApplyPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public ApplyPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public ApplyPresenter get() {  
    // Each call yields a new presenter, built with the DataManager the provider returns at that
    // time.
    return new ApplyPresenter(dataManagerProvider.get());
  }

  public static ApplyPresenter_Factory create(Provider<DataManager> dataManagerProvider) {  
    return new ApplyPresenter_Factory(dataManagerProvider);
  }

  /** Proxies {@link ApplyPresenter#ApplyPresenter(DataManager)}. */
  public static ApplyPresenter newInstance(DataManager dataManager) {  
    // Builds the presenter from a DataManager given directly, bypassing the provider.
    return new ApplyPresenter(dataManager);
  }
}
