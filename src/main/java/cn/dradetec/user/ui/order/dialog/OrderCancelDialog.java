/*
 * Centered popup that confirms order cancellation: the cancel button dismisses it and calls
 * cancelOrder on the listener, while the wait button only dismisses.
 */
package cn.dradetec.user.ui.order.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * @description : 取消订单
 */
public class OrderCancelDialog extends CenterPopupView {
    private OnCallBackListener listener;

    public OrderCancelDialog(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_order_cancel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.tv_cancel_order).setOnClickListener(view -> {
            dismiss();
            // No null check here, so setListener must be called before the cancel button is
            // tapped.
            listener.cancelOrder();
        });

        findViewById(R.id.tv_wait_minute).setOnClickListener(view -> dismiss());
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnCallBackListener {
        void cancelOrder();
    }
}
