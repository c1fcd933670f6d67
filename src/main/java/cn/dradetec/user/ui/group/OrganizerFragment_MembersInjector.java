/*
 * Dagger members injector for OrganizerFragment. It keeps a presenter provider. Each injectMembers
 * call takes one presenter from it and passes it to the base fragment injector, which sets the
 * fragment's presenter field. create builds the injector from a provider.
 */
package cn.dradetec.user.ui.group;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.OrganizerPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrganizerFragment_MembersInjector implements MembersInjector<OrganizerFragment> {
  private final Provider<OrganizerPresenter> mPresenterProvider;

  public OrganizerFragment_MembersInjector(Provider<OrganizerPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrganizerFragment> create(
      Provider<OrganizerPresenter> mPresenterProvider) {
    return new OrganizerFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrganizerFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
