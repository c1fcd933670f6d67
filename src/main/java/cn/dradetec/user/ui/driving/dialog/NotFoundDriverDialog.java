/*
 * Centred popup laid out from dialog_driver_order_cancel_not_found_driver with one confirm button.
 * The listener given to the constructor is called on each tap, and then the popup is dismissed, so
 * the caller can react before it closes.
 */
package cn.dradetec.user.ui.driving.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;

import com.lxj.xpopup.core.CenterPopupView;

/*未找到司机*/
public class NotFoundDriverDialog extends CenterPopupView {
    public OnCallBackListener listener;

    public NotFoundDriverDialog(@NonNull Context context, OnCallBackListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_driver_order_cancel_not_found_driver;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The null check lets callers pass no listener; the button then just dismisses the popup.
        findViewById(R.id.tv_confirm).setOnClickListener(view -> {
            if (listener != null) {
                listener.confirm();
            }
            dismiss();
        });
    }

    public interface OnCallBackListener {
        void confirm();
    }
}
