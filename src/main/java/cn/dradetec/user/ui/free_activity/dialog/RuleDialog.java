/*
 * Shows activity rules, supplied as HTML text, in a centered popup. Its only control is a close
 * image.
 */
package cn.dradetec.user.ui.free_activity.dialog;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;

import com.lxj.xpopup.core.CenterPopupView;

public class RuleDialog extends CenterPopupView {

    private TextView tvRule;
    private String msg;

    public RuleDialog(@NonNull Context context, String msg) {
        super(context);
        this.msg = msg;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        tvRule = findViewById(R.id.tv_rule);
        // The msg field is read when the popup is created, not at construction. Html.fromHtml
        // renders tags such as bold or line breaks as styled text instead of printing them.
        tvRule.setText(Html.fromHtml(msg));

        findViewById(R.id.img_close).setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_rule;
    }
}
