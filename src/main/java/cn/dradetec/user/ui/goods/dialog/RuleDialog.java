/*
 * Shows a centered popup whose text view renders the given message as HTML, with a close image
 * that dismisses it.
 */
package cn.dradetec.user.ui.goods.dialog;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.dradetec.user.R;

import com.lxj.xpopup.core.CenterPopupView;

/**
 * 中心提示弹窗
 */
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
        tvRule = (TextView) findViewById(R.id.tv_rule);
        // The message is parsed as HTML, so tags such as <br> or <b> become formatting instead of
        // showing literally.
        tvRule.setText(Html.fromHtml(msg));
        findViewById(R.id.img_close).setOnClickListener(view -> dismiss());
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_rule;
    }
}
