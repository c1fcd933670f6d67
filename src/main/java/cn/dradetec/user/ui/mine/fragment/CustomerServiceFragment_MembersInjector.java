/*
 * Gives a CustomerServiceFragment its presenter. On each injectMembers call it takes an instance
 * from the held provider and passes it to BaseFragment_MembersInjector.injectMPresenter; create is
 * a static alternative to the constructor.
 */
package cn.dradetec.user.ui.mine.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.CustomerServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CustomerServiceFragment_MembersInjector implements MembersInjector<CustomerServiceFragment> {
  private final Provider<CustomerServicePresenter> mPresenterProvider;

  public CustomerServiceFragment_MembersInjector(
      Provider<CustomerServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CustomerServiceFragment> create(
      Provider<CustomerServicePresenter> mPresenterProvider) {
    return new CustomerServiceFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CustomerServiceFragment instance) {
    // The provider is asked again on every call, so it decides whether the fragment gets a new
    // presenter or a shared one.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
