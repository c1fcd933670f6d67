/*
 * Implements MagicIndicator's IPagerIndicator: onPositionDataProvide hands in the title bounds,
 * onPageScrolled moves mCenterX between the current and next title's content centres and
 * invalidates, and onDraw strokes a quadratic curve around that centre near the view's bottom.
 * Nothing is drawn until position data has arrived.
 */
package cn.dradetec.user.ui.home.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab indicator drawn as a short bent (smile-shaped) stroke under the selected title's text; it
 * slides to the next title as the pager scrolls.
 */
public class BentLineIndicator extends View implements IPagerIndicator {

    private static final int COLOR = 0xFFF20000;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    /**
     * Starts empty so the scroll and draw guards return early before onPositionDataProvide runs;
     * afterwards it refers to the list the caller passed in.
     */
    private List<PositionData> mPositionDataList = new ArrayList<>();

    /** Width of the stroke's bow and how deep it bends, in pixels. */
    private final float mLineWidth;
    private final float mBendHeight;
    private final float mBottomMargin;

    /**
     * Horizontal centre of the curve in this view's pixels, updated on every scroll callback.
     */
    private float mCenterX;

    public BentLineIndicator(Context context) {
        super(context);
        // Sizes are given in dp and scaled by density; at density 3 the bow is 54 px wide, bends
        // 12 px and its lowest point sits 15 px above the bottom edge.
        float density = context.getResources().getDisplayMetrics().density;
        mLineWidth = 18 * density;
        mBendHeight = 4 * density;
        mBottomMargin = 5 * density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * density);
        mPaint.setColor(COLOR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPositionDataList.isEmpty()) {
            return;
        }
        // The ends sit mBendHeight above this baseline and the control point the same distance
        // below it; a quadratic curve reaches half the control point's offset, so its lowest point
        // lands exactly on bottom.
        float bottom = getHeight() - mBottomMargin;
        float left = mCenterX - mLineWidth / 2;
        float right = mCenterX + mLineWidth / 2;
        mPath.reset();
        mPath.moveTo(left, bottom - mBendHeight);
        // The control point sits below the ends, so the stroke bows downwards like a smile.
        mPath.quadTo(mCenterX, bottom + mBendHeight, right, bottom - mBendHeight);
        canvas.drawPath(mPath, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList.isEmpty()) {
            return;
        }
        PositionData current = positionAt(position);
        PositionData next = positionAt(position + 1);
        float currentCenter = current.mContentLeft + current.contentWidth() / 2f;
        float nextCenter = next.mContentLeft + next.contentWidth() / 2f;
        // Linear interpolation: with centres 100 and 200 and an offset of 0.25, the curve is drawn
        // at x = 125.
        mCenterX = currentCenter + (nextCenter - currentCenter) * positionOffset;
        invalidate();
    }

    /**
     * Left empty; the curve's position comes only from onPageScrolled.
     */
    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    /** The title at index, clamped to the first and last so a scroll past either end stays put. */
    private PositionData positionAt(int index) {
        if (index < 0) {
            return mPositionDataList.get(0);
        }
        if (index >= mPositionDataList.size()) {
            return mPositionDataList.get(mPositionDataList.size() - 1);
        }
        return mPositionDataList.get(index);
    }
}
