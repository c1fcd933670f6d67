/*
 * Puts a single loading popup behind the BaseView state callbacks and creates it at most once per
 * fragment.
 */
package cn.dradetec.user.base;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * A BaseFragment with a loading popup: stateLoading shows it, stateMain and stateEmpty close it.
 * Subclasses call super.initEventAndData() to create it.
 */
public abstract class RootFragment<T extends BasePresenter> extends BaseFragment<T> {

    protected LoadingPopupView loadingPopup;

    @Override
    protected void initEventAndData() {
        // The null check keeps a second initEventAndData call from creating another popup.
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(mContext).asLoading("正在加载中...");
        }
    }

    public void stateLoading() {
        // Until super.initEventAndData has run, the popup is null and the show and dismiss calls
        // do nothing.
        if (loadingPopup != null) {
            loadingPopup.show();
        }
    }

    @Override
    public void stateMain() {
        if (loadingPopup != null) {
            loadingPopup.dismiss();
        }
    }

    @Override
    public void stateEmpty(int resId, String msg) {
        stateMain();
    }

    @Override
    public void cancelLoading() {
        stateMain();
    }
}
