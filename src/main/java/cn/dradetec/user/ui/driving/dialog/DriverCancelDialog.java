/*
 * Centred popup laid out from dialog_driver_order_driver_cancel with a single confirm button. The
 * caller passes a listener to the constructor, and each tap on the button notifies that listener
 * and then closes the popup.
 */
package cn.dradetec.user.ui.driving.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;

import com.lxj.xpopup.core.CenterPopupView;

/*取消行程对话框用户端*/
public class DriverCancelDialog extends CenterPopupView {

    public OnCallBackListener listener;

    public DriverCancelDialog(@NonNull Context context, OnCallBackListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_driver_order_driver_cancel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // A null listener is allowed: the tap then only closes the popup. When a listener is set,
        // it runs before dismiss().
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
