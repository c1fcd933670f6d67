/*
 * Drives a scroll-linked collapse by overriding touch dispatch instead of interception: each
 * vertical move either goes to this layout's own scrollY or to the children, and scrollY stays
 * clamped to 0..mInnerScrollHeight, which onMeasure derives from the header. onMeasure also
 * stretches the last child so it fills the view once the header is gone. Per-gesture state is
 * reset on ACTION_DOWN. A gesture that moved the header ends with a cancel for the children
 * instead of an up.
 */
package cn.dradetec.user.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import cn.dradetec.user.R;

/**
 * Collapsing container of the discount mall. Its first child is the header: vertical drags scroll
 * this layout itself until the header, less its top padding (the space under the title bar), is
 * gone, and the list below it (R.id.bottom_list) only scrolls once the header is fully collapsed
 * or, when dragging down, once the list is back at its top. The listener hears 1 at rest and 0
 * when fully collapsed.
 */
public class MallLinearLayout extends LinearLayout {

    public interface OnScrollListener {
        /**
         * Receives 1 - scrollY / mInnerScrollHeight, running from 1 when expanded to 0 when
         * collapsed; for example, scrollY 250 of 500 gives 0.5.
         */
        void onScroll(float velocity);
    }

    private OnScrollListener onScrollListener;
    /**
     * Y of the previous event in this view's coordinates, rounded to a pixel; its difference to
     * the next move is the scroll step.
     */
    private int mLastTouchY;
    /**
     * Largest scrollY allowed; starts at 0 and is left untouched by onMeasure while there are
     * fewer than two children, so collapsing needs a measure with a header first.
     */
    private int mInnerScrollHeight;
    /**
     * True once any move of the current gesture scrolled this layout; it decides whether the
     * closing up becomes a cancel.
     */
    private boolean mDragConsumed;

    public MallLinearLayout(Context context) {
        super(context);
    }

    public MallLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MallLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastTouchY = (int) (ev.getY() + 0.5f);
            mDragConsumed = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            final int y = (int) (ev.getY() + 0.5f);
            // Finger moving up gives a positive dy, which collapses the header.
            int dy = mLastTouchY - y;
            mLastTouchY = y;
            int scrollY = getScrollY();
            boolean collapse = dy > 0 && scrollY < mInnerScrollHeight;
            // Expanding also needs the list at its top, so a downward drag first scrolls the list
            // back and only then pulls the header down.
            boolean expand = dy < 0 && scrollY > 0 && isListTop();
            if (collapse || expand) {
                // Example: mInnerScrollHeight 500, scrollY 480 and dy 40 give target 520, which is
                // clamped to 500, and the listener hears 0.
                int target = scrollY + dy;
                if (target < 0) target = 0;
                if (target > mInnerScrollHeight) target = mInnerScrollHeight;
                scrollTo(0, target);
                notifyScroll(target);
                // The move is used by the header, so the list does not scroll with it.
                mDragConsumed = true;
                return true;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP && mDragConsumed) {
            // Children did not see the moves used by the header, so they must not take it as a tap.
            final int action = ev.getAction();
            ev.setAction(MotionEvent.ACTION_CANCEL);
            boolean handled = super.dispatchTouchEvent(ev);
            // The event belongs to the caller, so its action is put back after the children have
            // seen the cancel.
            ev.setAction(action);
            return handled;
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isListTop() {
        View list = findViewById(R.id.bottom_list);
        // With no list found, it counts as at its top, so a missing list never blocks expanding.
        return list == null || !ViewCompat.canScrollVertically(list, -1);
    }

    private void notifyScroll(int scrollY) {
        // The zero check avoids dividing by mInnerScrollHeight before a measure has set it.
        if (onScrollListener != null && mInnerScrollHeight > 0) {
            onScrollListener.onScroll(1f - (float) scrollY / mInnerScrollHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = getChildCount();
        if (count < 2) {
            return;
        }
        View header = getChildAt(0);
        // Example: a header measured 600 tall with top padding 100 lets the layout scroll 500,
        // which leaves the padding strip showing.
        mInnerScrollHeight = Math.max(0, header.getMeasuredHeight() - header.getPaddingTop());

        // The last child is measured again to fill the height left once the header has
        // collapsed, so the list reaches the bottom edge after scrolling.
        int fixedHeight = header.getPaddingTop();
        for (int i = 1; i < count - 1; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                fixedHeight += child.getMeasuredHeight();
            }
        }
        View last = getChildAt(count - 1);
        // Example: a layout 1800 tall, header padding 100 and one visible middle child of 120 give
        // the last child 1580, so strip, middle and last exactly fill 1800 when collapsed; the
        // width from the first pass is kept.
        int lastHeight = Math.max(0, getMeasuredHeight() - fixedHeight);
        last.measure(MeasureSpec.makeMeasureSpec(last.getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(lastHeight, MeasureSpec.EXACTLY));
    }
}
