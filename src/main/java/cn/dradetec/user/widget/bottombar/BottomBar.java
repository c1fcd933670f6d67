/*
 * Keeps its tabs in mTabs in the order they were added, and addItem gives each tab its list index
 * as its position. A tap on a tab goes through setCurrentItem, which moves the selected state from
 * the old tab to the new one and then calls the listener. mCurrentPosition starts at 0, matching
 * the first tab selecting itself when it is added.
 */
package cn.dradetec.user.widget.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of BottomBarTabs of equal width; the first is selected at start. A tap (or setCurrentItem)
 * selects a tab and tells the listener.
 */
public class BottomBar extends LinearLayout {

    private final List<BottomBarTab> mTabs = new ArrayList<>();
    private OnTabSelectedListener mListener;
    private int mCurrentPosition = 0;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public BottomBar addItem(final BottomBarTab tab) {
        // The click listener reads the position at tap time, so it can be set before
        // setTabPosition below.
        tab.setOnClickListener(v -> setCurrentItem(tab.getTabPosition()));
        // The position is the index the tab is about to take in mTabs; position 0 makes the tab
        // mark itself selected.
        tab.setTabPosition(mTabs.size());
        // Zero width with weight 1 splits the bar's width equally among all tabs.
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        addView(tab);
        mTabs.add(tab);
        return this;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener onTabSelectedListener) {
        mListener = onTabSelectedListener;
    }

    public void setCurrentItem(int position) {
        // Out-of-range positions are ignored, and so is every call made before any tab is added.
        if (position < 0 || position >= mTabs.size()) {
            return;
        }
        // Tapping the current tab only reports onTabReselected; no tab changes state.
        if (position == mCurrentPosition) {
            if (mListener != null) {
                mListener.onTabReselected(position);
            }
            return;
        }
        int prePosition = mCurrentPosition;
        mCurrentPosition = position;
        mTabs.get(prePosition).setSelected(false);
        mTabs.get(position).setSelected(true);
        // Listener calls come in a fixed order: moving from tab 0 to tab 2 calls onTabSelected(2,
        // 0) and then onTabUnselected(0).
        if (mListener != null) {
            mListener.onTabSelected(position, prePosition);
            mListener.onTabUnselected(prePosition);
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(int position, int prePosition);

        void onTabUnselected(int position);

        void onTabReselected(int position);
    }
}
