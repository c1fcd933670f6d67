/*
 * Dagger members injector for ProductHouseFragment. It stores a presenter provider. On each
 * injectMembers call it takes one presenter from the provider and passes it to the base fragment
 * injector, which sets the fragment's presenter field. create builds it from a provider.
 */
package cn.dradetec.user.ui.group;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.ProductHousePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductHouseFragment_MembersInjector implements MembersInjector<ProductHouseFragment> {
  private final Provider<ProductHousePresenter> mPresenterProvider;

  public ProductHouseFragment_MembersInjector(Provider<ProductHousePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ProductHouseFragment> create(
      Provider<ProductHousePresenter> mPresenterProvider) {
    return new ProductHouseFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ProductHouseFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
