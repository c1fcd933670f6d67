/*
 * Vertical LinearLayout that scrolls its own content between 0 and mInnerScrollHeight while the
 * finger drags, fades a store-info view and a title view as it goes, and flings on release.
 * dispatchTouchEvent feeds each single-pointer event to a VelocityTracker, moves scrollY on each
 * move and still passes the event on to children through super. On release an OverScroller fling
 * starts, and computeScroll advances it frame by frame. onMeasure recomputes mInnerScrollHeight on
 * every pass and gives the bottom container an exact height.
 */
package cn.dradetec.user.ui.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.dradetec.user.R;
import cn.dradetec.user.util.ScreenSizeUtil;

import com.github.lzyzsd.jsbridge.BridgeWebView;

public class StoreLinearLayout extends LinearLayout {

    /**
     * Y of the previous event, rounded to a whole pixel; each move scrolls by the difference
     * between this and the new Y.
     */
    private int mLastTouchY;
    private int mMaxFlingVelocity;
    private int mMinFlingVelocity;
    private VelocityTracker mVelocityTracker;
    /**
     * Upper bound for scrollY, set in onMeasure; both dragging and flinging clamp the scroll to
     * the range 0 to this value.
     */
    private int mInnerScrollHeight;
    private OverScroller mScroller;

    public StoreLinearLayout(Context context) {
        super(context);
        init(context);
    }

    public StoreLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StoreLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The quintic interpolator gives the fling an ease-out curve.
        mScroller = new OverScroller(context, sQuinticInterpolator);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            setNestedScrollingEnabled(true);
        }
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        // Density-scaled limits in pixels per second: slower releases do not fling, and the
        // measured speed is capped at the maximum.
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Events with more than one pointer are consumed here and are neither tracked nor passed
        // to children, so multi-touch gestures never reach them.
        if (ev.getPointerCount() > 1) {
            return true;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastTouchY = (int) (ev.getY() + 0.5f);
            // A new touch stops any running fling, so the finger takes over from the current
            // offset.
            mScroller.abortAnimation();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            final int y = (int) (ev.getY() + 0.5f);
            // dy is positive when the finger moves up, which scrolls the content up; for example
            // last Y 500 and new Y 480 give dy 20.
            int dy = mLastTouchY - y;
            mLastTouchY = y;
            int scrollY = (int) (getScrollY() + dy / 1.0f);

            // Clamp, e.g. with a limit of 300, scrollY 290 and dy 20 give 310, which becomes 300.
            if (scrollY < 0) scrollY = 0;
            if (scrollY > mInnerScrollHeight) scrollY = mInnerScrollHeight;

            // The event still reaches super at the end, so children also receive every move.
            scrollTo(0, scrollY);

            animationTitle(scrollY);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int parent_scroll = getScrollY();
            // Fling only when the header is partly collapsed; at either end the release passes
            // straight to the children.
            if (parent_scroll > 0 && parent_scroll < mInnerScrollHeight) {
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                // Negated so an upward swipe, which has negative Y velocity, gives a positive
                // value in the same direction as scrollY.
                final float currentVelocity = -mVelocityTracker.getYVelocity();
                if (Math.abs(currentVelocity) >= mMinFlingVelocity) {
                    startFling(currentVelocity);

                    final RecyclerView rl_main_content = findViewById(R.id.view_main);
                    final BridgeWebView wv = findViewById(R.id.wv_index);
                    final BridgeWebView wv2 = findViewById(R.id.wv_comment);

                    // Each of the three children is flung with the same velocity only if it is
                    // found and visible, so it keeps moving with the header.
                    if (wv != null && wv.getVisibility() == View.VISIBLE) {
                        wv.flingScroll(0, (int) currentVelocity);
                    }

                    if (rl_main_content != null && rl_main_content.getVisibility() == View.VISIBLE) {
                        rl_main_content.fling(0, (int) currentVelocity);
                    }

                    if (wv2 != null && wv2.getVisibility() == View.VISIBLE) {
                        wv2.flingScroll(0, (int) currentVelocity);
                    }


                    // The release is consumed here, so children never receive this ACTION_UP.
                    return true;
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Starts a fling with the given velocity.
     *
     * @param velocityY Fling velocity
     */
    private void startFling(float velocityY) {
        mScroller.abortAnimation();
        // Bounds are unlimited here because computeScroll does the clamping.
        mScroller.fling(0, getScrollY(), 0, (int) velocityY, Integer.MIN_VALUE, Integer.MAX_VALUE,
                Integer.MIN_VALUE, Integer.MAX_VALUE);
        // Invalidating triggers a redraw, which calls computeScroll and runs the first fling
        // frame.
        invalidate();
    }

    private View titleView;

    public void setTitleView(View titleView) {
        this.titleView = titleView;
    }

    /**
     * Alpha falls linearly from 1 at scrollY 0 to 0 at mInnerScrollHeight, e.g. 150 of 300 gives
     * 0.5. Nothing happens until setTitleView is called, and the layout must then contain
     * rl_store_info.
     */
    private void animationTitle(float scrollY) {

        if (titleView == null) {
            return;
        }

        View viewById = findViewById(R.id.rl_store_info);
        viewById.setAlpha(1 - scrollY / mInnerScrollHeight);


        titleView.setAlpha(1 - scrollY / mInnerScrollHeight);
    }

    @Override
    public void computeScroll() {
        // While the fling runs, each frame clamps the new position, scrolls, and invalidates again
        // to schedule the next frame.
        if (mScroller.computeScrollOffset()) {
            int finalY = mScroller.getCurrY();
            if (finalY < 0) finalY = 0;
            if (finalY > mInnerScrollHeight) finalY = mInnerScrollHeight;
            scrollTo(0, finalY);
            invalidate();

            animationTitle(finalY);
        }
    }

    /**
     * True when the view cannot scroll further up; false for null.
     */
    private boolean isViewTop(View view) {
        if (view != null) {
            return !ViewCompat.canScrollVertically(view, -1);
        }
        return false;
    }

    /**
     * True when the view cannot scroll further down; false for null.
     */
    private boolean isViewBottom(View view) {
        if (view != null) {
            return !ViewCompat.canScrollVertically(view, 1);
        }
        return false;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        View rl_top = findViewById(R.id.rl_top);
        View ll_tab = findViewById(R.id.ll_tab);

        int ll_tab_height = ll_tab.getMeasuredHeight();

        // E.g. a 600 px top block, a 120 px tab bar and a 60 px status bar give 420, so the header
        // collapses at most 420 px.
        mInnerScrollHeight = (rl_top.getMeasuredHeight() - ll_tab_height) - ScreenSizeUtil.getStatusBarHeight(getContext()) ;

        View child1Layout = findViewById(R.id.fl_bottom_parent);
        // The bottom container takes the full height minus the tab bar and the status bar
        int childUsedHeight = getMeasuredHeight() - ll_tab_height - ScreenSizeUtil.getStatusBarHeight(getContext());
        // The bottom container is measured again after super so this exact height replaces the one
        // LinearLayout gave it, e.g. 1920 − 120 − 60 = 1740.
        int heightSpec = MeasureSpec.makeMeasureSpec(childUsedHeight, MeasureSpec.EXACTLY);
        child1Layout.measure(widthMeasureSpec, heightSpec);
    }


    /**
     * f(t) = (t − 1)^5 + 1 runs from f(0) = 0 to f(1) = 1, fast at first and slow at the end;
     * f(0.5) = 0.96875.
     */
    static final Interpolator sQuinticInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };
}
