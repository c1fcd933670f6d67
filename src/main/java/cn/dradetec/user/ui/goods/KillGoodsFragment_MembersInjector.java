/*
 * Supplies a KillGoodsFragment with its presenter, asking the provider given at construction or
 * through create for a killGoodsListPresenter on each injection.
 */
package cn.dradetec.user.ui.goods;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.killGoodsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KillGoodsFragment_MembersInjector
    implements MembersInjector<KillGoodsFragment> {
  private final Provider<killGoodsListPresenter> mPresenterProvider;

  public KillGoodsFragment_MembersInjector(
      Provider<killGoodsListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<KillGoodsFragment> create(
      Provider<killGoodsListPresenter> mPresenterProvider) {
    return new KillGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(KillGoodsFragment instance) {
    // The presenter is fetched from the provider at injection time and handed to the shared
    // base-fragment injector to set on the instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
