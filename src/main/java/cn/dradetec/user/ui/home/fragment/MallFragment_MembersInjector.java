/*
 * Gives a MallFragment its presenter: injectMembers takes a MallPresenter from the provider stored
 * at construction and passes it to BaseFragment_MembersInjector.injectMPresenter.
 */
package cn.dradetec.user.ui.home.fragment;

import cn.dradetec.user.base.BaseFragment_MembersInjector;
import cn.dradetec.user.presenter.MallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MallFragment_MembersInjector implements MembersInjector<MallFragment> {
    private final Provider<MallPresenter> mPresenterProvider;

    public MallFragment_MembersInjector(Provider<MallPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MallFragment> create(Provider<MallPresenter> provider) {
        return new MallFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(MallFragment instance) {
        // The provider is asked again on each injection.
        BaseFragment_MembersInjector.injectMPresenter(instance, this.mPresenterProvider.get());
    }
}
