/*
 * Asks the user to confirm a goods exchange in a centered popup and reports the answer through a
 * two-method listener. Each button calls its listener method first and then dismisses, so the
 * caller learns the choice before the popup closes. With a null listener, both buttons only close
 * it.
 */
package cn.dradetec.user.ui.free_activity.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 确认商品兑换弹窗
 */
public class ExchangeConfirmSelectGoodsDialog extends CenterPopupView {

    private OnCallBackListener listener = null;

    public ExchangeConfirmSelectGoodsDialog(@NonNull Context context, OnCallBackListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            // Cancel is reported too, so the caller can tell a refusal apart from a confirmation.
            if (listener != null)
                listener.onCancel();
            dismiss();
        });

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null)
                listener.onConfirm();
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_activity_exchange_select_goods;
    }

    /**
     * For each button click, exactly one of these methods fires, and it fires before the popup is
     * dismissed.
     */
    public interface OnCallBackListener {
        void onConfirm();
        void onCancel();
    }
}
