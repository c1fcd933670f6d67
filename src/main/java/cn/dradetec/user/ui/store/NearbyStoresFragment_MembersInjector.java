/*
 * Supplies NearbyStoresFragment's presenter. Each injectMembers call takes a NearbyStorePresenter
 * from the provider and passes it with the fragment to
 * BaseFragment_MembersInjector.injectMPresenter, which fills the fragment's mPresenter.
 */
package cn.dradetec.user.ui.store;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.NearbyStorePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NearbyStoresFragment_MembersInjector implements MembersInjector<NearbyStoresFragment> {
  private final Provider<NearbyStorePresenter> mPresenterProvider;

  public NearbyStoresFragment_MembersInjector(Provider<NearbyStorePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NearbyStoresFragment> create(
      Provider<NearbyStorePresenter> mPresenterProvider) {
    return new NearbyStoresFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NearbyStoresFragment instance) {
    // Whether each injection gets a new presenter or a shared one depends on the provider's scope,
    // not on this class.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
