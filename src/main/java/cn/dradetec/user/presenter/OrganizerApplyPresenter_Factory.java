/*
 * Dagger factory for OrganizerApplyPresenter. get calls the DataManager provider each time and
 * returns a new presenter, so repeated calls never share an instance; create only wraps the
 * provider, and newInstance skips the provider and uses the given DataManager.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrganizerApplyPresenter_Factory implements Factory<OrganizerApplyPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public OrganizerApplyPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public OrganizerApplyPresenter get() {
    return new OrganizerApplyPresenter(dataManagerProvider.get());
  }

  public static OrganizerApplyPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new OrganizerApplyPresenter_Factory(dataManagerProvider);
  }

  public static OrganizerApplyPresenter newInstance(DataManager dataManager) {
    return new OrganizerApplyPresenter(dataManager);
  }
}
