/*
 * Opens a side menu by scrolling the whole layout horizontally. The content is laid out at x 0 and
 * the menu just past the right edge, and getScrollX runs from 0 (closed) to the menu's measured
 * width (open). onInterceptTouchEvent watches for a horizontal drag, or for a tap on the content
 * while the menu is open. onTouchEvent then moves the scroll with the finger and, on release,
 * snaps it open or closed through mScroller, which computeScroll advances frame by frame.
 * mDragging is the flag the two touch methods share.
 */
package cn.dradetec.user.widget.swipemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * 左滑菜单容器: 第一个子 View 是内容, 占满宽度; 第二个子 View 是菜单, 排在内容右侧,
 * 向左滑动超过菜单一半宽度时展开, 否则收起。resetStatus() 收起菜单。
 */
public class EasySwipeMenuLayout extends ViewGroup {

    private final Scroller mScroller;
    /**
     * The minimum movement, in pixels, before a move counts as a drag.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    private float mLastX;
    private boolean mDragging;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the spec's size whatever the spec's mode, and the content is measured at
        // exactly this width.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        View content = getChildAt(0);
        int height = 0;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            // The layout's height is the content's height; with no children it measures 0 tall.
            height = content.getMeasuredHeight();
        }
        View menu = getMenuView();
        if (menu != null) {
            LayoutParams lp = menu.getLayoutParams();
            // A positive pixel width in the menu's params is used exactly; MATCH_PARENT or
            // WRAP_CONTENT lets the menu take at most the full width.
            int menuWidthSpec = lp.width > 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            // The menu is forced to the content's height.
            menu.measure(menuWidthSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View content = getChildAt(0);
        if (content != null) {
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        View menu = getMenuView();
        if (menu != null) {
            // The menu starts at the layout's right edge, so it stays off screen until it is
            // scrolled in.
            int left = getMeasuredWidth();
            menu.layout(left, 0, left + menu.getMeasuredWidth(), menu.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A child added without params fills the width and wraps its height.
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private View getMenuView() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int getMenuWidth() {
        View menu = getMenuView();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Records the start point for both the slop test and step-by-step scrolling, and
                // stops any snap in progress so the finger takes over from the current offset.
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                if (!mScroller.isFinished()) {
                    mScroller.abortAnimation();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - mDownX);
                float dy = Math.abs(ev.getY() - mDownY);
                // Intercepts only a mainly horizontal move past the slop, so a parent list can
                // still scroll vertically; the parent is then told not to intercept the rest of
                // the gesture.
                if (dx > mTouchSlop && dx > dy) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // 菜单展开时点击内容区域只收起菜单
                if (getScrollX() > 0 && ev.getX() < getWidth() - getScrollX()) {
                    resetStatus();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDownY = ev.getY();
                // Returning true on down keeps the rest of the gesture coming to this view when no
                // child takes it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A drag that reaches this method without being intercepted passes the slop test
                // here, and the vertical check is not applied.
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // Moving the finger left makes x smaller and scrollX larger, and the result is
                    // clamped to between 0 and the menu width. For example, scrollX 50 with last x
                    // 300 and current x 280 gives 70.
                    int scrollX = (int) (getScrollX() + mLastX - ev.getX());
                    scrollTo(Math.max(0, Math.min(scrollX, getMenuWidth())), 0);
                }
                mLastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Snaps open only past half the menu; with a 200 px menu, an offset of 101
                    // opens it and 100 closes it.
                    if (getScrollX() > getMenuWidth() / 2) {
                        smoothScrollTo(getMenuWidth());
                    } else {
                        smoothScrollTo(0);
                    }
                }
                // ACTION_CANCEL snaps the same way, so an interrupted drag does not leave the menu
                // half open.
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothScrollTo(int x) {
        // Starts a 200 ms animation from the current offset; invalidate causes a draw, which calls
        // computeScroll.
        mScroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's current x and requests another frame, until the
        // animation ends.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            invalidate();
        }
    }

    /**
     * 收起菜单
     */
    public void resetStatus() {
        // Starts no animation when the menu is already closed.
        if (getScrollX() != 0) {
            smoothScrollTo(0);
        }
    }
}
