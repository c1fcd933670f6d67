/*
 * Dagger members injector for ChooseRedPacketActivity. injectMembers asks the provider for a
 * presenter on each call and passes it to the base activity's injector, so the activity must be
 * injected before it uses mPresenter.
 */
package cn.dradetec.user.ui.mine;

import cn.dradetec.user.base.BaseActivity_MembersInjector;
import cn.dradetec.user.presenter.RedPacketPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseRedPacketActivity_MembersInjector
    implements MembersInjector<ChooseRedPacketActivity> {
  private final Provider<RedPacketPresenter> mPresenterProvider;

  public ChooseRedPacketActivity_MembersInjector(Provider<RedPacketPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ChooseRedPacketActivity> create(
      Provider<RedPacketPresenter> mPresenterProvider) {
    return new ChooseRedPacketActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ChooseRedPacketActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
