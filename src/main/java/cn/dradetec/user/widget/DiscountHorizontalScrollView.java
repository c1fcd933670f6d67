/*
 * Scrolls a row of items held by its first child, a LinearLayout. On every draw it lowers the
 * items in a band near the middle of the viewport and gives them a repeating set of four
 * backgrounds. Positions are fractions of App.SCREEN_WIDTH fixed in init. After a slow release, or
 * once a fling stops, its own OverScroller snaps the nearest item to gap pixels from the left
 * edge. A CountDownTimer advances one item every four seconds; touches set stopCountScroll to
 * pause it, and attach and detach restart and cancel it.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.util.Animator;

public class DiscountHorizontalScrollView extends HorizontalScrollView {

    /**
     * Largest downward offset in pixels, reached inside bottomXRange.
     */
    private int maxOffset;
    private int topY;
    private int bottomY;
    /**
     * Viewport x bounds where an item's left edge is fully lowered. topXRange bounds where any
     * offset applies, and between the two ranges the offset is interpolated.
     */
    private float[] bottomXRange;
    private float[] topXRange;
    private float gap;
    private int mMaximumVelocity;
    private int mMinimumVelocity;
    /**
     * Index of the item whose left edge is closest to the scroll position, recomputed in each
     * onDraw; it is the base for snapping and auto-scroll.
     */
    private int firstIndex;
    /**
     * Scroll position at the previous computeScroll call, used to detect that a fling has stopped.
     */
    private int lastScrollX;
    private LinearLayout ll_discount_products;
    /**
     * True while the OverScroller, not the superclass, drives the scroll.
     */
    private boolean isLocalScroll;
    private VelocityTracker mVelocityTracker;
    private OverScroller mScroller;
    private CountDownTimer countDownTimer;
    private boolean stopCountScroll;

    public DiscountHorizontalScrollView(Context context) {
        super(context);
        init(context);
    }

    public DiscountHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DiscountHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All geometry is fixed here from App.SCREEN_WIDTH. The timer starts at once, before the view
     * is attached.
     */
    private void init(Context context) {
        maxOffset = (int) (App.SCREEN_WIDTH * 0.03866666666666667);
        topY = (int) (App.SCREEN_WIDTH * 0);
        bottomY = (int) (App.SCREEN_WIDTH * 0.03866666666666667);
        bottomXRange = new float[]{App.SCREEN_WIDTH * 0.272f, App.SCREEN_WIDTH * 0.5173333f};
        topXRange = new float[]{App.SCREEN_WIDTH * 0.026666667f, App.SCREEN_WIDTH * 0.74666667f};
        gap = App.SCREEN_WIDTH * 0.026666667f;

        firstIndex = 0;
        lastScrollX = 0;
        isLocalScroll = false;
        stopCountScroll = false;
        mScroller = new OverScroller(context);

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();

        startCountScroll();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (this.getChildCount() == 0)
            return;
        // The first child is cast to LinearLayout, so the layout must supply one.
        ll_discount_products = (LinearLayout) this.getChildAt(0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ll_discount_products == null || ll_discount_products.getChildCount() == 0)
            return;
        int childCount = ll_discount_products.getChildCount();
        // Smallest distance found so far; this local shadows the gap field, which this method does
        // not use.
        int gap = Integer.MAX_VALUE;
        for (int i = 0; i < childCount; i++) {
            View childAt = ll_discount_products.getChildAt(i);
            int start = getScrollX();
            // Because of the strict comparison, ties keep the earlier item.
            int curGap = Math.abs(start - childAt.getLeft());
            if (curGap < gap) {
                gap = curGap;
                firstIndex = i;
            }
            // Chooses a vertical offset from the item's left edge in viewport coordinates and
            // passes it to Animator.translate as y. Item 0 always maps to topXRange[0] and so gets
            // topY.
            float l = getL(childAt, i);
            if (l <= topXRange[0] || l >= topXRange[1]) {
                Animator.translate(childAt, childAt.getLeft(), childAt.getLeft(), topY, topY, 0);
            } else if (l <= bottomXRange[1] && l >= bottomXRange[0]) {
                Animator.translate(childAt, childAt.getLeft(), childAt.getLeft(), bottomY, bottomY, 0);
            } else if (l < topXRange[1] && l > bottomXRange[1]) {//右边
                float rightGap = topXRange[1] - bottomXRange[1];
                float gp = l - bottomXRange[1];
                int y = (int) ((1 - (gp / rightGap)) * maxOffset);
                Animator.translate(childAt, childAt.getLeft(), childAt.getLeft(), y, y, 0);
            } else if (l > topXRange[0] && l < bottomXRange[0]) {//左边
                float leftGap = bottomXRange[0] - topXRange[0];
                float gp = bottomXRange[0] - l;
                int y = (int) ((1 - (gp / leftGap)) * maxOffset);
                Animator.translate(childAt, childAt.getLeft(), childAt.getLeft(), y, y, 0);
            }
        }

        // Backgrounds cycle from firstIndex, so the nearest item always gets the first drawable;
        // items before it keep what they had. Each item must contain a view with id ll_background.
        for (int i = firstIndex, size = ll_discount_products.getChildCount(); i < size; i++) {
            View childAt = ll_discount_products.getChildAt(i);
            View viewByPosition = childAt.findViewById(R.id.ll_background);
            int index = (i - firstIndex) % 4;
            if (index == 0) {
                viewByPosition.setBackgroundResource(R.drawable.bg_item_discount_1);
            } else if (index == 1) {
                viewByPosition.setBackgroundResource(R.drawable.bg_item_discount_2);
            } else if (index == 2) {
                viewByPosition.setBackgroundResource(R.drawable.bg_item_discount_3);
            } else if (index == 3) {
                viewByPosition.setBackgroundResource(R.drawable.bg_item_discount_4);
            }
        }
    }

    /**
     * Returns the item's left edge relative to the viewport; item 0 is instead pinned to
     * topXRange[0].
     */
    private float getL(View child, int i) {
        if (i == 0) {
            return topXRange[0];
        }
        return child.getLeft() - getScrollX();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Any touch pauses the automatic scroll until the gesture ends.
        stopCountScroll = true;
        // A new gesture cancels any snap or auto-scroll animation and hands scrolling back to the
        // superclass.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isLocalScroll = false;
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            stopCountScroll = false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Velocity is tracked over the whole gesture and read on ACTION_UP.
        initVelocityTrackerIfNotExists();
        mVelocityTracker.addMovement(ev);

        stopCountScroll = true;

        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            isLocalScroll = false;
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            final VelocityTracker velocityTracker = mVelocityTracker;
            // Velocity in pixels per second, capped at the system maximum fling velocity.
            velocityTracker.computeCurrentVelocity(1000, mMaximumVelocity);
            int velocityX = (int) velocityTracker.getXVelocity(ev.getPointerId(0));
            recycleVelocityTracker();

            if (getChildCount() > 0) {
                // On a fast release the superclass flings and computeScroll snaps once the
                // position stops changing; on a slow release it snaps at once to the nearest item.
                if ((Math.abs(velocityX) > mMinimumVelocity)) {
                    isLocalScroll = false;
                } else {
                    isLocalScroll = true;
                    scrollToIndex(firstIndex);
                }
            }

            stopCountScroll = false;
        }

        if (ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            stopCountScroll = false;
        }
        return super.onTouchEvent(ev);
    }

    private void initVelocityTrackerIfNotExists() {
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        super.computeScroll();

        if (ll_discount_products == null || ll_discount_products.getChildCount() == 0)
            return;

        // While the OverScroller runs, this moves the view and asks for another frame. Afterwards,
        // two calls at the same scroll position trigger a snap. scrollToIndex starts nothing when
        // the item is already in place, which ends the cycle.
        if (isLocalScroll && mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        } else if (getScrollX() == lastScrollX) {
            isLocalScroll = true;
            scrollToIndex(firstIndex);
        } else {
            lastScrollX = getScrollX();
        }
    }

    private void scrollToIndex(int index) {
        if (ll_discount_products == null || ll_discount_products.getChildCount() == 0)
            return;

        mScroller.abortAnimation();
        // Brings the item's left edge to gap pixels inside the viewport; item 0 aligns flush. For
        // left 600, scroll 500 and gap 26.67, dx = 100 - 26.67, truncated to 73 by the compound
        // assignment.
        int dx = ll_discount_products.getChildAt(index).getLeft() - getScrollX();
        if (index > 0) {
            dx -= gap;
        }
        if (dx == 0) return;
        // 750 ms animation; computeScroll applies it frame by frame.
        mScroller.startScroll(getScrollX(), 0, dx, 0, 750);
        invalidate();
    }

    private void startCountScroll() {
        countDownTimer = new CountDownTimer(Integer.MAX_VALUE, 4000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!stopCountScroll) {
                    // Auto-scroll needs more than four items. The next index wraps to 0 at
                    // childCount - 3, so with six items it visits 0, 1 and 2, then returns to 0.
                    if (ll_discount_products != null && ll_discount_products.getChildCount() > 4) {
                        int index = firstIndex + 1;
                        if (index == ll_discount_products.getChildCount() - 3) {
                            index = 0;
                        }
                        isLocalScroll = true;
                        scrollToIndex(index);
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the timer so ticks resume a full interval after attaching.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticks while detached; onAttachedToWindow starts them again.
        countDownTimer.cancel();
        super.onDetachedFromWindow();
    }

}
