/*
 * Injects DataCenterFragment's presenter. injectMembers takes a DataCenterPresenter from the
 * provider and passes it, with the fragment, to BaseFragment_MembersInjector.injectMPresenter.
 * create and the constructor only store the provider for later calls.
 */
package cn.dradetec.user.ui.group;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.DataCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DataCenterFragment_MembersInjector
    implements MembersInjector<DataCenterFragment> {
  private final Provider<DataCenterPresenter> mPresenterProvider;

  public DataCenterFragment_MembersInjector(Provider<DataCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataCenterFragment> create(
      Provider<DataCenterPresenter> mPresenterProvider) {
    return new DataCenterFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataCenterFragment instance) {
    // get() runs on every injection, so whether each fragment receives a new or a shared presenter
    // depends on the provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
