/*
 * Bottom sheet laid out from dialog_user_cancel. Its confirm_cancel and no_cancel buttons both
 * send their clicks to this dialog's own onClick.
 */
package cn.dradetec.user.ui.driving.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;

import com.lxj.xpopup.core.BottomPopupView;

/*取消行程对话框*/
public class UserCancelDialog extends BottomPopupView implements View.OnClickListener{

    public UserCancelDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_user_cancel;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        findViewById(R.id.confirm_cancel).setOnClickListener(this);
        findViewById(R.id.no_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
