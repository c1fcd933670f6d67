/*
 * Extends the presenter-less activity with dependency injection. onViewCreated, which
 * SimpleActivity runs after binding the views and before initEventAndData, calls the subclass's
 * initInject and then attaches the injected presenter. Each getActivityComponent call builds a
 * fresh component on the shared app component. The loading-state hooks do nothing by default, and
 * errors show as a short toast.
 */
package cn.dradetec.user.base;

import cn.dradetec.user.app.App;
import cn.dradetec.user.di.component.ActivityComponent;
import cn.dradetec.user.di.component.DaggerActivityComponent;
import cn.dradetec.user.di.module.ActivityModule;
import cn.dradetec.user.util.ToastUtil;

import javax.inject.Inject;

/**
 * An activity with a presenter: injected in initInject, attached before initEventAndData and
 * detached in onDestroy.
 */
public abstract class BaseActivity<T extends BasePresenter> extends SimpleActivity implements BaseView {

    @Inject
    protected T mPresenter;

    protected ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getAppComponent())
                .activityModule(getActivityModule())
                .build();
    }

    protected ActivityModule getActivityModule() {
        return new ActivityModule(this);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onViewCreated() {
        super.onViewCreated();
        initInject();
        // The null checks let a subclass whose initInject leaves mPresenter unset run without a
        // presenter.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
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
