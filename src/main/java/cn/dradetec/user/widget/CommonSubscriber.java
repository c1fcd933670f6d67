/*
 * Reports request failures to a BaseView: it cancels the view's loading state first, then shows a
 * message chosen by the exception type.
 */
package cn.dradetec.user.widget;

import cn.dradetec.user.base.BaseView;
import cn.dradetec.user.model.http.exception.ApiException;
import cn.dradetec.user.util.LogUtil;

import io.reactivex.subscribers.ResourceSubscriber;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * The subscriber of every request: a failure closes the view's loading and shows a message (the
 * server's own for an ApiException, a plain one for HTTP and network failures). Presenters write
 * onNext and may replace onError.
 */
public abstract class CommonSubscriber<T> extends ResourceSubscriber<T> {

    private BaseView mView;

    protected CommonSubscriber(BaseView view) {
        this.mView = view;
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        // With no view there is nothing to update, so the error is dropped silently.
        if (mView == null) {
            return;
        }
        mView.cancelLoading();
        if (e instanceof ApiException) {
            mView.showErrorMsg(e.getMessage());
        } else if (e instanceof HttpException) {
            // Any HttpException gets a generic "data failed to load" text, while IOException cases
            // ask the user to check the network.
            mView.showErrorMsg("数据加载失败");
        } else if (e instanceof IOException) {
            mView.showErrorMsg("网络连接失败，请检查网络");
        } else {
            // Other failures (RxUtil's "no popup" results among them) are only logged.
            LogUtil.e("CommonSubscriber", String.valueOf(e), e);
        }
    }
}
