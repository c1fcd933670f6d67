/*
 * Dagger members injector for AddressNewActvity: it holds a presenter provider, and injectMembers
 * takes an AddressNewAddPresenter from it and stores it through the base activity's mPresenter
 * injector.
 */
package cn.dradetec.user.ui.mine;

import cn.dradetec.user.base.BaseActivity_MembersInjector;
import cn.dradetec.user.presenter.AddressNewAddPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddressNewActvity_MembersInjector implements MembersInjector<AddressNewActvity> {
    private final Provider<AddressNewAddPresenter> mPresenterProvider;

    public AddressNewActvity_MembersInjector(Provider<AddressNewAddPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    /**
     * Static factory equivalent to calling the constructor.
     */
    public static MembersInjector<AddressNewActvity> create(Provider<AddressNewAddPresenter> mPresenterProvider) {
        return new AddressNewActvity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AddressNewActvity instance) {
        // The provider is called once on each injection.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
