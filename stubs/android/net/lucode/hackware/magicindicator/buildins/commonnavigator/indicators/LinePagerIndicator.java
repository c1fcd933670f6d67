// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator): only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A line along the bottom under the selected title, sliding between titles as the pager scrolls.
 * MODE_WRAP_CONTENT: as wide as the title's text, widened by -xOffset on each side;
 * MODE_EXACTLY: lineWidth, centred under the title.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    /**
     * Defaults to MODE_WRAP_CONTENT here; the library's default is MODE_MATCH_EDGE, a mode this
     * stub lacks, in which the line spans the whole title.
     */
    private int mMode = MODE_WRAP_CONTENT;
    private float mLineHeight;
    private float mLineWidth;
    private float mXOffset;
    private List<Integer> mColors = new ArrayList<>();
    private List<PositionData> mPositionDataList = new ArrayList<>();

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLineRect = new RectF();
    private final ArgbEvaluator mArgbEvaluator = new ArgbEvaluator();

    public LinePagerIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mLineHeight = 3 * density;
        mLineWidth = 10 * density;
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // No corner radius or y offset in this stub; the library draws a rounded rectangle sized
        // by setRoundRadius and lifts the line by setYOffset.
        canvas.drawRect(mLineRect, mPaint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList.isEmpty()) {
            return;
        }
        if (!mColors.isEmpty()) {
            int current = mColors.get(Math.abs(position) % mColors.size());
            int next = mColors.get(Math.abs(position + 1) % mColors.size());
            mPaint.setColor((Integer) mArgbEvaluator.evaluate(positionOffset, current, next));
        }
        PositionData current = positionAt(position);
        PositionData next = positionAt(position + 1);
        float currentLeft;
        float currentRight;
        float nextLeft;
        float nextRight;
        if (mMode == MODE_EXACTLY) {
            currentLeft = current.mLeft + (current.width() - mLineWidth) / 2;
            currentRight = currentLeft + mLineWidth;
            nextLeft = next.mLeft + (next.width() - mLineWidth) / 2;
            nextRight = nextLeft + mLineWidth;
        } else {
            currentLeft = current.mContentLeft + mXOffset;
            currentRight = current.mContentRight - mXOffset;
            nextLeft = next.mContentLeft + mXOffset;
            nextRight = next.mContentRight - mXOffset;
        }
        mLineRect.left = currentLeft + (nextLeft - currentLeft) * positionOffset;
        mLineRect.right = currentRight + (nextRight - currentRight) * positionOffset;
        mLineRect.bottom = getHeight();
        mLineRect.top = getHeight() - mLineHeight;
        invalidate();
    }

    /** The title at index; past the last one, the last one. */
    private PositionData positionAt(int index) {
        // Clamps to the first or last title; the library instead extrapolates an imitated title
        // beyond the ends, so its line can slide past the last one.
        int i = Math.max(0, Math.min(index, mPositionDataList.size() - 1));
        return mPositionDataList.get(i);
    }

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

    public int getMode() {
        return mMode;
    }

    public void setMode(int mode) {
        mMode = mode;
    }

    public float getLineHeight() {
        return mLineHeight;
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
    }

    /** Added to the line's left and taken from its right (negative widens it). */
    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
    }

    /** One colour, or one per title (blended while sliding). */
    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
    }
}
