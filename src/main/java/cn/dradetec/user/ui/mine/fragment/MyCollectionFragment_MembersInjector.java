/*
 * Dagger member injector for MyCollectionFragment that holds a MyCollectionPresenter provider.
 * Each injectMembers call asks the provider for a presenter and passes it to the base fragment's
 * injector, which stores it in the fragment's mPresenter field.
 */
package cn.dradetec.user.ui.mine.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.MyCollectionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyCollectionFragment_MembersInjector implements MembersInjector<MyCollectionFragment> {
  private final Provider<MyCollectionPresenter> mPresenterProvider;

  public MyCollectionFragment_MembersInjector(Provider<MyCollectionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyCollectionFragment> create(
      Provider<MyCollectionPresenter> mPresenterProvider) {
    return new MyCollectionFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyCollectionFragment instance) {
    // Calls get() once per injection. Whether that returns a new presenter depends on the
    // provider's scope.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
