/*
 * Draws STAR_COUNT stars, each in a square whose side is the view height, with mStarGap between
 * them, and fills the first mSelectedNumber with COLOR_ON. Touches map the x position to a star
 * and set the mark to that star's number. The listener is notified only when the mark changes.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five stars the user rates by tapping or sliding; the listener gets the mark and the star index.
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB300;
    private static final int COLOR_OFF = 0xFFDCDFE6;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mStarGap;
    private int mSelectedNumber = 0;
    private OnStarChangeListener mOnStarChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mStarGap = (int) (8 * getResources().getDisplayMetrics().density);
        mPaint.setStyle(Paint.Style.FILL);
    }

    public void setSelectedNumber(int number) {
        // Clamped to 0..STAR_COUNT, so out-of-range values show no stars or all of them.
        mSelectedNumber = Math.max(0, Math.min(STAR_COUNT, number));
        invalidate();
    }

    public void setOnStarChangeListener(OnStarChangeListener listener) {
        mOnStarChangeListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            // Without a height limit, the stars default to 30 dp.
            height = (int) (30 * getResources().getDisplayMetrics().density);
        }
        // Five squares and four gaps; height 90 and gap 24 give 450 + 96 = 546 px before the width
        // spec is applied.
        int width = resolveSize(height * STAR_COUNT + mStarGap * (STAR_COUNT - 1), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = getHeight();
        for (int i = 0; i < STAR_COUNT; i++) {
            mPaint.setColor(i < mSelectedNumber ? COLOR_ON : COLOR_OFF);
            float cx = i * (size + mStarGap) + size / 2f;
            canvas.drawPath(StarLinearLayout.StarDrawable.starPath(cx, size / 2f, size / 2f), mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Example: height 90 and gap 24, so x = 130 gives 130 / 114 = 1, the second star,
                // and the mark becomes 2. The clamp keeps touches past either end on the first or
                // last star, so a mark of 0 cannot be set by touch.
                int position = (int) (event.getX() / (getHeight() + mStarGap));
                position = Math.max(0, Math.min(STAR_COUNT - 1, position));
                if (position + 1 != mSelectedNumber) {
                    setSelectedNumber(position + 1);
                    if (mOnStarChangeListener != null) {
                        mOnStarChangeListener.onStarChanged(mSelectedNumber, position);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface OnStarChangeListener {
        /**
         * mark is the number of filled stars, and position is the zero-based index of the touched
         * star.
         */
        void onStarChanged(float mark, int position);
    }
}
