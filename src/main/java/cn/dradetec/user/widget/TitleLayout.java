/*
 * Stacks its children vertically and, each time window insets are dispatched to it, replaces only
 * its top padding with the system window's top inset.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.LinearLayout;

/**
 * A title bar that also covers the status bar: its children are stacked vertically, below a top
 * padding as high as the status bar when the window draws under it.
 */
public class TitleLayout extends LinearLayout {

    public TitleLayout(Context context) {
        this(context, null);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Left, right and bottom padding keep their values, and the insets are returned unchanged
        // rather than consumed.
        setPadding(getPaddingLeft(), insets.getSystemWindowInsetTop(), getPaddingRight(), getPaddingBottom());
        return insets;
    }
}
