/*
 * Dagger members injector for AddressEditActivity: it holds a Provider of AddressNewAddPresenter
 * and, on each injectMembers call, hands one provided presenter to BaseActivity_MembersInjector,
 * which assigns mPresenter.
 */
package cn.dradetec.user.ui.mine;

import cn.dradetec.user.base.BaseActivity_MembersInjector;
import cn.dradetec.user.presenter.AddressNewAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressEditActivity_MembersInjector implements MembersInjector<AddressEditActivity> {
  private final Provider<AddressNewAddPresenter> mPresenterProvider;

  public AddressEditActivity_MembersInjector(Provider<AddressNewAddPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressEditActivity> create(
      Provider<AddressNewAddPresenter> mPresenterProvider) {
    return new AddressEditActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressEditActivity instance) {
    // The presenter is fetched from the provider on every call, so its scope decides whether
    // instances are shared.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
