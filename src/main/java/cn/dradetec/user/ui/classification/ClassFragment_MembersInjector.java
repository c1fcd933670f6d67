/*
 * Injects a ClassFragment's presenter. create wraps a ClassPresenter provider, and each
 * injectMembers call takes a presenter from that provider and hands it to
 * BaseFragment_MembersInjector.injectMPresenter.
 */
package cn.dradetec.user.ui.classification;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.ClassPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ClassFragment_MembersInjector implements MembersInjector<ClassFragment> {
  private final Provider<ClassPresenter> mPresenterProvider;

  public ClassFragment_MembersInjector(Provider<ClassPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ClassFragment> create(
      Provider<ClassPresenter> mPresenterProvider) {
    return new ClassFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ClassFragment instance) {
    // get() is called on every injection, so whether instances are shared depends only on the
    // provider.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
