/*
 * Tells the user that the exchange can only be made once, using a centered popup. Its single
 * confirm button notifies an optional listener and then closes the popup.
 */
package cn.dradetec.user.ui.free_activity.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 仅可兑换一次弹窗
 */
public class ExchangeJustOneDialog extends CenterPopupView {

    private OnCallBackListener listener = null;

    public ExchangeJustOneDialog(@NonNull Context context, OnCallBackListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // The null check lets callers pass no listener when they only need the notice shown.
            if (listener != null) listener.onConfirm();
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_activity_exchange_just_once;
    }

    public interface OnCallBackListener{
        void onConfirm();
    }
}
