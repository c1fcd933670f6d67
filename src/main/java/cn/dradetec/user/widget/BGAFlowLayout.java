/*
 * Places visible children in rows from left to right, starting a new row when the next child would
 * pass the right padding edge. onMeasure and onLayout apply the same wrapping rule, so the rows
 * laid out match the measured height. GONE children take no space, and both gaps are equal and set
 * by setStyle.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, wrapping to a new line when a row is full.
 */
public class BGAFlowLayout extends ViewGroup {

    private int mHorizontalGap;
    private int mVerticalGap;

    public BGAFlowLayout(Context context) {
        this(context, null);
    }

    public BGAFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle(2);
    }

    /**
     * The gaps between the children, in steps of 4 dp (style 3: 12 dp).
     */
    public void setStyle(int style) {
        // For example, style 2 (the constructor's default) on a density-3 screen gives 2 * 4 * 3 =
        // 24 px.
        int gap = (int) (style * 4 * getResources().getDisplayMetrics().density);
        mHorizontalGap = gap;
        mVerticalGap = gap;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit, so every child stays on one row.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A child wraps only if the row already holds something, so a child wider than
            // maxWidth still gets a row to itself. Example: maxWidth 300, gap 24, children 120
            // wide. The second child fits (120 + 24 + 120 = 264), but the third would reach 408
            // and starts a new row.
            if (lineWidth > 0 && !unbounded && lineWidth + mHorizontalGap + w > maxWidth) {
                totalHeight += lineHeight + mVerticalGap;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mHorizontalGap : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        totalHeight += lineHeight;
        int width = resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the gap after the previous child, so this matches the measure
            // test lineWidth + gap + w > maxWidth.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mVerticalGap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mHorizontalGap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
