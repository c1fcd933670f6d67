/*
 * Cycles the items of an ItemGetter in a one-line ticker using at most two child views, whose
 * roles swap on every step. setItemGetter resets the state and shows item 0. doScroll must then
 * start the mScroll loop, which reposts itself every INTERVAL until doScroll restarts it or the
 * view is detached.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A one-line ticker: shows the items of its ItemGetter one at a time, each sliding up out of view
 * as the next slides in, every 3 s.
 */
public class AutoScrollView extends FrameLayout {

    private static final long INTERVAL = 3000;
    private static final long DURATION = 500;

    private ItemGetter mItemGetter;
    private View mCurrentView;
    private View mNextView;
    /**
     * Index of the item shown in mCurrentView. It wraps modulo getCount, so with 3 items it runs
     * 0, 1, 2, 0.
     */
    private int mPosition = 0;

    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            scrollToNext();
            postDelayed(this, INTERVAL);
        }
    };

    public AutoScrollView(Context context) {
        this(context, null);
    }

    public AutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItemGetter(ItemGetter itemGetter) {
        mItemGetter = itemGetter;
        mPosition = 0;
        removeAllViews();
        mCurrentView = null;
        mNextView = null;
        if (itemGetter.getCount() > 0) {
            mCurrentView = itemGetter.getItem(0, null);
            addView(mCurrentView);
        }
    }

    /**
     * Starts the scrolling (again); one item alone stays still.
     */
    public void doScroll() {
        // Dropping any pending step first keeps repeated calls from running two loops at once.
        removeCallbacks(mScroll);
        if (mItemGetter != null && mItemGetter.getCount() > 1) {
            postDelayed(mScroll, INTERVAL);
        }
    }

    private void scrollToNext() {
        int count = mItemGetter.getCount();
        if (count <= 1 || mCurrentView == null) {
            return;
        }
        mPosition = (mPosition + 1) % count;
        final View out = mCurrentView;
        // The first step passes a null convertView, so the getter builds a new view. Later steps
        // pass back the view that just slid out, which is already a child and so is not added
        // again.
        View in = mItemGetter.getItem(mPosition, mNextView);
        if (in.getParent() == null) {
            addView(in);
        }
        int height = getHeight();
        // The incoming view starts one full height below and the outgoing one ends one height
        // above, so the two slide up together over DURATION.
        in.setTranslationY(height);
        in.animate().translationY(0).setDuration(DURATION).start();
        out.animate().translationY(-height).setDuration(DURATION).start();
        mCurrentView = in;
        mNextView = out;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mScroll);
        super.onDetachedFromWindow();
    }

    public interface ItemGetter {
        /**
         * The view of the item; convertView is a view given before, to be reused, or null.
         */
        View getItem(int position, View convertView);

        int getCount();
    }
}
