/*
 * Supplies a WebResponseViewActivity with its OrderConfirmPresenter. Each injectMembers call takes
 * a presenter from the provider and passes it to the base activity's injector, which sets the
 * activity's mPresenter field.
 */
package cn.dradetec.user.ui.web.activity;

import cn.dradetec.user.base.BaseActivity_MembersInjector;
import cn.dradetec.user.presenter.OrderConfirmPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebResponseViewActivity_MembersInjector
    implements MembersInjector<WebResponseViewActivity> {
  private final Provider<OrderConfirmPresenter> mPresenterProvider;

  public WebResponseViewActivity_MembersInjector(
      Provider<OrderConfirmPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<WebResponseViewActivity> create(
      Provider<OrderConfirmPresenter> mPresenterProvider) {
    return new WebResponseViewActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(WebResponseViewActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
