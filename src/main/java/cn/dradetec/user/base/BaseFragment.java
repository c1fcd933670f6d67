/*
 * Adds an injected presenter to the presenter-less fragment and ties it to the view's lifetime,
 * not the fragment's. onViewCreated injects and attaches before calling the parent, which binds
 * the views, and onDestroyView detaches. SimpleFragment runs initEventAndData later, on first
 * display, so the presenter is already in place by then. A fresh fragment component is built on
 * the app component each time one is requested.
 */
package cn.dradetec.user.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dradetec.user.app.App;
import cn.dradetec.user.di.component.DaggerFragmentComponent;
import cn.dradetec.user.di.component.FragmentComponent;
import cn.dradetec.user.di.module.FragmentModule;
import cn.dradetec.user.util.ToastUtil;

import javax.inject.Inject;

/**
 * A fragment with a presenter: injected in initInject and attached when the view is created (before
 * initEventAndData), detached with the view.
 */
public abstract class BaseFragment<T extends BasePresenter> extends SimpleFragment implements BaseView {

    @Inject
    protected T mPresenter;

    protected FragmentComponent getFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .appComponent(App.getAppComponent())
                .fragmentModule(getFragmentModule())
                .build();
    }

    protected FragmentModule getFragmentModule() {
        return new FragmentModule(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Runs before super.onViewCreated, so the presenter is attached before the views are
        // bound.
        initInject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    @Override
    public void showErrorMsg(String msg) {
        ToastUtil.shortShow(msg);
    }

    @Override
    public void stateMain() {

    }

    @Override
    public void stateEmpty(int resId, String msg) {

    }

    @Override
    public void cancelLoading() {

    }

    protected abstract void initInject();
}
