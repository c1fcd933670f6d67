/*
 * Draws a horizontal rating row of five stars. drawStar(count) throws away any stars already shown
 * and adds five ImageViews, each holding its own StarDrawable. The first count of them get
 * COLOR_ON and the rest COLOR_OFF. Each star's size follows the layout's own height when that is a
 * positive pixel value, so the row's height sets the star size. StarDrawable rebuilds its path
 * from its bounds on every draw, so the star scales to whatever size its ImageView gives it.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * A row of five stars, the first n of them lit.
 */
public class StarLinearLayout extends LinearLayout {

    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFB300;
    private static final int COLOR_OFF = 0xFFDCDFE6;

    public StarLinearLayout(Context context) {
        this(context, null);
    }

    public StarLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Safe to call again to change the rating, because it removes all children first. A count
     * below 1 lights no star and a count of 5 or more lights all of them; for example, count 3
     * lights indexes 0, 1 and 2.
     */
    public void drawStar(int count) {
        removeAllViews();
        float density = getResources().getDisplayMetrics().density;
        // MATCH_PARENT and WRAP_CONTENT heights are negative, so they fall back to 12 dp, which is
        // 24 px at density 2.
        int size = getLayoutParams() != null && getLayoutParams().height > 0 ? getLayoutParams().height : (int) (12 * density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView star = new ImageView(getContext());
            LayoutParams params = new LayoutParams(size, size);
            if (i > 0) {
                // The 2 dp margin goes only between stars, so the row has no gap before the first
                // star.
                params.leftMargin = (int) (2 * density);
            }
            star.setImageDrawable(new StarDrawable(i < count ? COLOR_ON : COLOR_OFF));
            addView(star, params);
        }
    }

    /**
     * A filled five-pointed star.
     */
    static class StarDrawable extends Drawable {
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        StarDrawable(int color) {
            mPaint.setColor(color);
            mPaint.setStyle(Paint.Style.FILL);
        }

        /**
         * Walks ten vertices PI/5 (36 degrees) apart, starting straight up at -PI/2, and
         * alternates the outer radius on even i with the inner radius (40% of it) on odd i. For
         * example, i = 1 sits at -54 degrees at 0.4 times the radius.
         */
        static Path starPath(float cx, float cy, float radius) {
            Path path = new Path();
            float inner = radius * 0.4f;
            for (int i = 0; i < 10; i++) {
                double angle = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? radius : inner;
                float x = (float) (cx + r * Math.cos(angle));
                float y = (float) (cy + r * Math.sin(angle));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            path.close();
            return path;
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            Rect b = getBounds();
            // The radius is half the shorter side, so the star stays centred and inside bounds
            // that are not square.
            canvas.drawPath(starPath(b.exactCenterX(), b.exactCenterY(), Math.min(b.width(), b.height()) / 2f), mPaint);
        }

        @Override
        public void setAlpha(int alpha) {
            mPaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            mPaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent, because the star leaves the corners of its bounds unpainted.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
