/*
 * Every builder makes a Dialog, with R.style.BaseDialog unless a style is given. It sets the
 * layout, adjusts the window when one exists, and shows the dialog before returning, so the caller
 * can find its buttons at once. The button dialogs build on showCenterDialog and then fill texts
 * by id, so their layouts must contain those ids.
 */
package cn.dradetec.user.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.dradetec.user.R;

/**
 * Shows a layout as a dialog (centred or at the bottom), or the plain one- and two-button dialogs.
 * The dialog is returned shown; callers wire the buttons.
 */
public class DialogUtil {

    public static Dialog showCenterDialog(Activity activity, int layoutId) {
        return showCenterDialog(activity, layoutId, R.style.BaseDialog);
    }

    public static Dialog showCenterDialog(Activity activity, int layoutId, int style) {
        Dialog dialog = new Dialog(activity, style);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        // getWindow can be null, and the dialog then shows with the style's default placement.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Full width, at the bottom of the screen.
     */
    public static Dialog showBottomDialog(Activity activity, int layoutId) {
        Dialog dialog = new Dialog(activity, R.style.BaseDialog);
        dialog.setContentView(layoutId);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // The width is forced to the screen's; the height follows the content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Title, message and one button (R.id.bt_ok), which the caller wires.
     */
    public static Dialog showSingleButtonDialog(Activity activity, String title, String msg, String button) {
        Dialog dialog = showCenterDialog(activity, R.layout.base_dialog_single_button);
        setText(dialog, R.id.tv_dialog_title, title);
        setText(dialog, R.id.tv_dialog_message, msg);
        ((TextView) dialog.findViewById(R.id.bt_ok)).setText(button);
        return dialog;
    }

    /**
     * Title, message and two buttons (R.id.bt_left, R.id.bt_right), which the caller wires.
     */
    public static Dialog showTwoButtonDialog(Activity activity, String title, String msg, String left, String right) {
        Dialog dialog = showCenterDialog(activity, R.layout.base_dialog_two_button);
        setText(dialog, R.id.tv_dialog_title, title);
        setText(dialog, R.id.tv_dialog_message, msg);
        ((TextView) dialog.findViewById(R.id.bt_left)).setText(left);
        ((TextView) dialog.findViewById(R.id.bt_right)).setText(right);
        return dialog;
    }

    // An empty title or message hides its line.
    private static void setText(Dialog dialog, int id, String text) {
        TextView tv = dialog.findViewById(id);
        tv.setText(text);
        // GONE rather than INVISIBLE, so a hidden line takes no space; null counts as empty.
        tv.setVisibility(text == null || text.length() == 0 ? android.view.View.GONE : android.view.View.VISIBLE);
    }
}
