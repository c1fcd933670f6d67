/*
 * Dagger member injector for OperatorApplyFragment. Each injectMembers call takes an
 * ApplyPresenter from the held provider and passes it to the base fragment's injector, which
 * stores it in the fragment's mPresenter field.
 */
package cn.dradetec.user.ui.mine.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.ApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OperatorApplyFragment_MembersInjector implements MembersInjector<OperatorApplyFragment> {
  private final Provider<ApplyPresenter> mPresenterProvider;

  public OperatorApplyFragment_MembersInjector(Provider<ApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OperatorApplyFragment> create(
      Provider<ApplyPresenter> mPresenterProvider) {
    return new OperatorApplyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OperatorApplyFragment instance) {
    // Calls get() once per injection, and the provider's scope decides whether the instance is
    // shared.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
