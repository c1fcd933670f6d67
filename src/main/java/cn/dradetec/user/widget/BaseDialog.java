/*
 * Creates a dialog with the given theme and immediately sets the given layout as its content.
 */
package cn.dradetec.user.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog of the given style showing the given layout.
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context, int theme, int layoutId) {
        super(context, theme);
        setContentView(layoutId);
    }
}
