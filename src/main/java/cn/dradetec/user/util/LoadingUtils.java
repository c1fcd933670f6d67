package cn.dradetec.user.util;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

/**
 * One shared loading popup for the app; the popup is built on first use and reused after, and is
 * built again when a different context asks for it.
 */
public class LoadingUtils {
    private LoadingPopupView loadingPopupView = null;

    private static LoadingUtils instance;

    public static LoadingUtils getInstance() {
        // The outer check skips locking once the instance exists; instance is not volatile, so
        // this check alone does not guarantee a fully built instance to other threads.
        if (instance == null) {
            synchronized (LoadingUtils.class) {
                if (instance == null) {
                    instance = new LoadingUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 显示dialog
     *
     * @param context 上下文
     * @param title   提示文字
     */
    public void showLoading(Context context, String title) {
        if (loadingPopupView == null || loadingPopupView.getContext() != context) {
            loadingPopupView = (LoadingPopupView) new XPopup.Builder(context)
                    .hasShadowBg(false)
                    .asLoading(title).show();
        } else {
            // A popup already on screen only gets its text swapped, so repeated calls never stack
            // a second popup.
            if (loadingPopupView.isShow()) {
                loadingPopupView.setTitle(title);
            } else {
                loadingPopupView.setTitle(title);
                loadingPopupView.show();
            }
        }
    }

    /**
     * 关闭dialog
     */
    public void closeLoading() {
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            loadingPopupView.dismiss();
        }
    }

    public void closeLoadingDelay() {
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            loadingPopupView.delayDismiss(500);
        }
    }

    /**
     * 关闭dialog  显示提示文字
     */
    public void closeLoading(String title) {
        // Nothing happens when no popup is showing, so the title is not shown as a standalone
        // message.
        if (loadingPopupView != null && loadingPopupView.isShow()) {
            loadingPopupView.setTitle(title);
            loadingPopupView.delayDismiss(1000);
        }
    }


}
