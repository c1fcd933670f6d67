/*
 * Dagger factory producing PersonalCenterPresenter instances: get asks the DataManager provider
 * for a value and builds a new presenter each time, never caching one; create wraps a provider,
 * and newInstance builds directly from a supplied DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalCenterPresenter_Factory implements Factory<PersonalCenterPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public PersonalCenterPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public PersonalCenterPresenter get() {
    return new PersonalCenterPresenter(dataManagerProvider.get());
  }

  public static PersonalCenterPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new PersonalCenterPresenter_Factory(dataManagerProvider);
  }

  public static PersonalCenterPresenter newInstance(DataManager dataManager) {
    return new PersonalCenterPresenter(dataManager);
  }
}
