/*
 * Dagger Factory that builds AddressManagerPresenter from a Provider of DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressManagerPresenter_Factory implements Factory<AddressManagerPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public AddressManagerPresenter_Factory(Provider<DataManager> dataManagerProvider) {  
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public AddressManagerPresenter get() {  
    // Builds a new presenter on every call. The DataManager is fetched from the provider at that
    // moment, not when the factory was constructed.
    return new AddressManagerPresenter(dataManagerProvider.get());
  }

  public static AddressManagerPresenter_Factory create(Provider<DataManager> dataManagerProvider) {  
    return new AddressManagerPresenter_Factory(dataManagerProvider);
  }

  /** Proxies {@link AddressManagerPresenter#AddressManagerPresenter(DataManager)}. */
  public static AddressManagerPresenter newInstance(DataManager dataManager) {  
    // Takes the DataManager directly and bypasses the provider.
    return new AddressManagerPresenter(dataManager);
  }
}
