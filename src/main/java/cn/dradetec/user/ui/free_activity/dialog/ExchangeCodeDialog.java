/*
 * Shows a centered XPopup dialog where the user types an exchange code. Confirm passes the entered
 * text to an optional listener and then closes the dialog. Cancel only closes it. Without a
 * listener, confirm also just closes the dialog.
 */
package cn.dradetec.user.ui.free_activity.dialog;

import android.content.Context;
import android.widget.EditText;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 兑换码输入弹窗
 */
public class ExchangeCodeDialog extends CenterPopupView {

    private ExchangeCodeDialog.OnCallBackListener listener = null;
    private EditText edt_exchange_code;

    public ExchangeCodeDialog(@NonNull Context context, OnCallBackListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The field is kept so the confirm handler can read the text when it is clicked, not when
        // the dialog opens.
        edt_exchange_code = findViewById(R.id.edt_exchange_code);

        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
        });

        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (listener != null)
                listener.onText(edt_exchange_code.getText().toString().trim());
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_exchange_code;
    }

    public interface OnCallBackListener{
        void onText(String text);
    }


}
