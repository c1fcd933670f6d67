/*
 * Dagger Factory that builds AddressNewAddPresenter from a Provider of DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressNewAddPresenter_Factory implements Factory<AddressNewAddPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AddressNewAddPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AddressNewAddPresenter get() {  
    // Creates a new presenter on every call, using whatever DataManager the provider returns at
    // that moment.
    return new AddressNewAddPresenter(dataManagerProvider.get());
  }

  public static AddressNewAddPresenter_Factory create(Provider<DataManager> dataManagerProvider) {  
    return new AddressNewAddPresenter_Factory(dataManagerProvider);
  }

  /** Proxies {@link AddressNewAddPresenter#AddressNewAddPresenter(DataManager)}. */
  public static AddressNewAddPresenter newInstance(DataManager dataManager) {  
    // Builds the presenter from a DataManager given directly, without going through any provider.
    return new AddressNewAddPresenter(dataManager);
  }
}
