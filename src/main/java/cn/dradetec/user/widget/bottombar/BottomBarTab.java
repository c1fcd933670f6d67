/*
 * One tab that builds its own icon and title views in the constructor. It shows the normal icon
 * and COLOR_NORMAL text until setSelected switches both to the selected icon resource and
 * COLOR_SELECTED. BottomBar assigns the tab's position with setTabPosition and reads it back in
 * the click listener.
 */
package cn.dradetec.user.widget.bottombar;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the BottomBar: an icon over a title; selecting it swaps the icon and colours the
 * title.
 */
public class BottomBarTab extends LinearLayout {

    private static final int COLOR_NORMAL = 0xFF99A0AE;
    private static final int COLOR_SELECTED = 0xFFE8382F;

    private final ImageView mIcon;
    private final TextView mTvTitle;
    private final int mIconNormal;
    private final int mIconSelected;
    /**
     * Stays -1 until setTabPosition is called.
     */
    private int mTabPosition = -1;

    public BottomBarTab(Context context, int iconNormal, int iconSelected, String title) {
        super(context);
        mIconNormal = iconNormal;
        mIconSelected = iconSelected;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;

        mIcon = new ImageView(context);
        // The icon is a fixed 24 dp square, which is 72 px at density 3.
        int size = (int) (24 * density);
        mIcon.setLayoutParams(new LayoutParams(size, size));
        mIcon.setImageResource(iconNormal);
        addView(mIcon);

        mTvTitle = new TextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Puts a 2 dp gap between the icon and the title.
        params.topMargin = (int) (2 * density);
        mTvTitle.setLayoutParams(params);
        // The size is in sp, so the title follows the user's font scale.
        mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mTvTitle.setTextColor(COLOR_NORMAL);
        mTvTitle.setText(title);
        addView(mTvTitle);
    }

    @Override
    public void setSelected(boolean selected) {
        // Calling super keeps the View's own selected state, and so any state-list drawables, in
        // step with the icon and text colour.
        super.setSelected(selected);
        mIcon.setImageResource(selected ? mIconSelected : mIconNormal);
        mTvTitle.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
    }

    public void setTabPosition(int position) {
        mTabPosition = position;
        // Only position 0 selects itself here; no other position changes the selection through
        // this call.
        if (position == 0) {
            setSelected(true);
        }
    }

    public int getTabPosition() {
        return mTabPosition;
    }
}
