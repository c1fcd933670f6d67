/*
 * Dagger members injector for OrganizerApplyFragment. It holds a presenter provider. On each
 * injectMembers call it takes one presenter from the provider and passes it to the base fragment
 * injector, which sets the fragment's presenter field. create builds the injector from a provider.
 */
package cn.dradetec.user.ui.group;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.OrganizerApplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganizerApplyFragment_MembersInjector implements MembersInjector<OrganizerApplyFragment> {
  private final Provider<OrganizerApplyPresenter> mPresenterProvider;

  public OrganizerApplyFragment_MembersInjector(Provider<OrganizerApplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrganizerApplyFragment> create(
      Provider<OrganizerApplyPresenter> mPresenterProvider) {
    return new OrganizerApplyFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrganizerApplyFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
