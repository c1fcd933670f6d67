/*
 * Supplies RedPacketListFragment's presenter: injectMembers takes one from the provider and stores
 * it through BaseFragment_MembersInjector. Injection must happen before getRedPacketList calls
 * mPresenter.fetchRedPacket.
 */
package cn.dradetec.user.ui.mine.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.RedPacketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RedPacketListFragment_MembersInjector implements MembersInjector<RedPacketListFragment> {
  private final Provider<RedPacketPresenter> mPresenterProvider;

  public RedPacketListFragment_MembersInjector(Provider<RedPacketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RedPacketListFragment> create(
      Provider<RedPacketPresenter> mPresenterProvider) {
    return new RedPacketListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RedPacketListFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
