/*
 * Sets the contract every presenter follows: attach a view, then detach it.
 */
package cn.dradetec.user.base;

/**
 * A presenter holds its view between attachView and detachView.
 */
public interface BasePresenter<T extends BaseView> {

    void attachView(T view);

    void detachView();
}
