/*
 * Dagger members injector that gives BindAccountFragment its presenter from a Provider, and leaves
 * the field write to BaseFragment_MembersInjector.
 */
package cn.dradetec.user.ui.login;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.BindAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindAccountFragment_MembersInjector implements MembersInjector<BindAccountFragment> {
  private final Provider<BindAccountPresenter> mPresenterProvider;

  public BindAccountFragment_MembersInjector(Provider<BindAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BindAccountFragment> create(Provider<BindAccountPresenter> mPresenterProvider) {
    return new BindAccountFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BindAccountFragment instance) {
    // Provider.get is called on every injection, so each fragment gets whatever the provider
    // yields at that moment.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
