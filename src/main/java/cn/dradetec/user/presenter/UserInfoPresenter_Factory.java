/*
 * Builds UserInfoPresenter instances from a DataManager provider for Dagger; get() fetches a
 * DataManager from the provider each time and returns a fresh presenter.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public UserInfoPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public UserInfoPresenter get() {
    return new UserInfoPresenter(dataManagerProvider.get());
  }

  public static UserInfoPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new UserInfoPresenter_Factory(dataManagerProvider);
  }

  /**
   * Makes a presenter straight from a DataManager without a provider.
   */
  public static UserInfoPresenter newInstance(DataManager dataManager) {
    return new UserInfoPresenter(dataManager);
  }
}
