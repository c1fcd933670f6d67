/*
 * Dagger factory for SignInPresenter. get() asks the stored provider for a DataManager at every
 * call and returns a newly built presenter. newInstance builds one directly from a DataManager the
 * caller provides.
 */
package cn.dradetec.user.presenter;

import cn.dradetec.user.model.DataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInPresenter_Factory implements Factory<SignInPresenter> {
  private final Provider<DataManager> dataManagerProvider;

  public SignInPresenter_Factory(Provider<DataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public SignInPresenter get() {
    return new SignInPresenter(dataManagerProvider.get());
  }

  public static SignInPresenter_Factory create(Provider<DataManager> dataManagerProvider) {
    return new SignInPresenter_Factory(dataManagerProvider);
  }

  public static SignInPresenter newInstance(DataManager dataManager) {
    return new SignInPresenter(dataManager);
  }
}
