/*
 * Repositions the children after LinearLayout's own layout as overlapping squares anchored to the
 * right edge. The first child's measured width is used as both width and height for every child.
 * Each later child shifts left by half that width.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.dradetec.user.util.LogUtil;

public class OverlappedLayout extends LinearLayout {

    public OverlappedLayout(Context context) {
        super(context);
        init();
    }

    public OverlappedLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OverlappedLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int width = getMeasuredWidth();
        int top = getPaddingTop();
        int count = getChildCount();
        int childWidth = 0;
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (childWidth == 0) {
                childWidth = view.getMeasuredWidth();
            }

            // With a width of 300 and a childWidth of 100, the right edges are 300, 250 and 200
            // for i = 0, 1 and 2. The right padding is not subtracted.
            int r1 = (int) (width - childWidth * 0.5f * i);
            LogUtil.e("width..." + width + "r..." + r1 + "paddingTop..." + top + "childWidth..." + childWidth);
            view.layout(r1 - childWidth, top, r1, top + childWidth);
        }
    }
}
