/*
 * Dagger factory for OrganizerPresenter: each get call reads the DataManager provider anew and
 * constructs a new presenter, create builds the factory around a provider, and newInstance
 * constructs a presenter straight from a DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizerPresenter_Factory implements Factory<OrganizerPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public OrganizerPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OrganizerPresenter get() {
    return new OrganizerPresenter(dataManagerProvider.get());
  }

  public static OrganizerPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new OrganizerPresenter_Factory(dataManagerProvider);
  }

  public static OrganizerPresenter newInstance(DataManager dataManager) {
    return new OrganizerPresenter(dataManager);
  }
}
