/*
 * Arranges child views as wrapped rows of labels. onMeasure first lets FrameLayout measure every
 * child, then walks the children in order. Each child is placed after the previous one plus gapX,
 * and a new row starts once its right edge would pass the right padding. The rectangle for each
 * child is stored in childParamsList, and the view's height becomes the bottom of the last allowed
 * row plus the bottom padding. onLayout only replays those rectangles, so it depends on onMeasure
 * having run for the same set of children.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dradetec.user.app.App;

import java.util.ArrayList;

public class LabelLayout extends FrameLayout {

    /**
     * Both gaps are fractions of App.SCREEN_WIDTH, not of this view's width, so spacing is the
     * same for every LabelLayout on a screen.
     */
    private final int gapX = (int) (App.SCREEN_WIDTH * 0.04f);
    private final int gapY = (int) (App.SCREEN_WIDTH * 0.02666666f);
    /**
     * -1 means no row limit; otherwise rows with index at or above this value are collapsed.
     */
    private int maxRowCount = -1;
    /**
     * Holds one rectangle per child index; it is rebuilt on every measure pass and read by
     * onLayout.
     */
    private ArrayList<ChildParams> childParamsList = new ArrayList<>();

    public LabelLayout(@NonNull Context context) {
        super(context);
    }

    public LabelLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Lets FrameLayout measure the children, so the getMeasuredWidth and getMeasuredHeight
        // calls below are valid. With no children, FrameLayout's own size is kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int childCount = getChildCount();
        if (childCount == 0) {
            return;
        }

        int width = getMeasuredWidth();

        int mPaddingLeft = getPaddingLeft();
        int mPaddingTop = getPaddingTop();
        int mPaddingRight = getPaddingRight();
        int mPaddingBottom = getPaddingBottom();

        int realWidth = width - mPaddingLeft - mPaddingRight;

        int top = 0, left = 0, right = 0, bottom = 0;
        // Cleared so that list index i matches child index i again.
        childParamsList.clear();

        int realLeft = mPaddingLeft;
        int rowCount = 0;
        int measureHeight = 0;

        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();

            // Only the stored rectangle is narrowed; the child is not re-measured. A label wider
            // than the content area still gets a whole row to itself.
            if (childWidth > realWidth) {
                childWidth = realWidth;
            }

            left = realLeft;

            right = realLeft + childWidth;

            // Example with gapX 43 and a content width of 1080: labels 500 px wide end at 500 and
            // 1043 on the first row. The third would end at 1586, so it wraps.
            if (right > width - mPaddingRight) {
                rowCount++;

                left = mPaddingLeft;
                right = mPaddingLeft + childWidth;
                realLeft = mPaddingLeft;

                // A row's top is rowCount times the current child's height plus gapY, so rows
                // stack evenly only when all labels share one height.
                top = mPaddingTop + rowCount * (childHeight + gapY);
                bottom = top + childHeight;
            } else {
                top = mPaddingTop + rowCount * (childHeight + gapY);
                bottom = top + childHeight;
            }

            // Children on capped rows get an empty rectangle at the origin and do not add to the
            // measured height.
            if (maxRowCount != -1 && rowCount >= maxRowCount) {
                left = 0;
                top = 0;
                bottom = 0;
                right = 0;
            } else {
                measureHeight = bottom + mPaddingBottom;
            }

            ChildParams childParams = new ChildParams();
            childParams.left = left;
            childParams.top = top;
            childParams.right = right;
            childParams.bottom = bottom;
            childParamsList.add(childParams);

            realLeft = right + gapX;
        }

        setMeasuredDimension(width, measureHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            ChildParams childParams = childParamsList.get(i);
            View view = getChildAt(i);
            view.layout(childParams.left, childParams.top, childParams.right, childParams.bottom);
        }
    }

    /**
     * This does not request a layout; the new limit is applied at the next measure pass.
     */
    public void setMaxRowCount(int maxRowCount) {
        this.maxRowCount = maxRowCount;
    }

    private class ChildParams{
        public int left;
        public int top;
        public int right;
        public int bottom;
    }
}
