/*
 * Dagger members injector for AddressPickFragment. When the fragment component injects the
 * fragment, injectMembers takes a PickPoiPresenter from the provider and stores it in
 * BaseFragment's presenter field through BaseFragment_MembersInjector.
 */
package cn.dradetec.user.ui.driving.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.PickPoiPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressPickFragment_MembersInjector implements MembersInjector<AddressPickFragment> {
  private final Provider<PickPoiPresenter> mPresenterProvider;

  public AddressPickFragment_MembersInjector(Provider<PickPoiPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AddressPickFragment> create(
      Provider<PickPoiPresenter> mPresenterProvider) {
    return new AddressPickFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AddressPickFragment instance) {
    // get() is called on every injection, so whether instances are shared depends on the
    // presenter's binding scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
