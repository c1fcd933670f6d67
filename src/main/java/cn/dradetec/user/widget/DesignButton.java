/*
 * Button whose size, padding and text size can be given as unitless attribute values that are
 * scaled to the screen's shorter side. Solid-colour backgrounds are redrawn as bitmaps with
 * per-corner radii and an optional stroke. init turns the attributes into pixels, onMeasure forces
 * any fixed size, and onLayout re-applies the background once measured sizes exist, because
 * rasterising needs them. The overridden setBackgroundDrawable does the rasterising, while the
 * touch and enable handlers tint the current background with multiply colour filters and hand it
 * straight to the superclass.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatButton;

import cn.dradetec.user.R;

/**
 * 可以在布局文件中直接设置圆角
 * <cn.dradetec.user.widget.DesignButton
 * android:layout_width="match_parent"
 * android:layout_height="40dp"
 * android:layout_margin="10dp"
 * android:gravity="center"
 * android:text="可以直接设置圆角"
 * android:textColor="@color/white"
 * app:cornersRadius="5dp" />
 */
public class DesignButton extends AppCompatButton {

    /**
     * Keeps the solid colour source so the background can be rasterised again at each layout. It
     * becomes null once a drawable that is not a colour is set.
     */
    private ColorDrawable backgroundColorDrawable;
    private int cornersRadius;
    private int strokeWidth;

    private int strokeColor;

    private int cornersRadiusTopLeft;
    private int cornersRadiusTopRight;
    private int cornersRadiusBottomLeft;
    private int cornersRadiusBottomRight;

    /**
     * Multiply filters darken the background: PRESSED during a touch when isDarkenOnPressed is
     * set, UNABLED while disabled when darken is set.
     */
    private final ColorFilter PRESSED = new PorterDuffColorFilter(0xFFF0F0F0, PorterDuff.Mode.MULTIPLY);
    private final ColorFilter UNABLED = new PorterDuffColorFilter(0xFFD0D0D0, PorterDuff.Mode.MULTIPLY);

    private boolean darken = true;

    /**
     * Zero means the size was not given, so the parent's measure spec is used unchanged.
     */
    private int mWidth,
            mHeight;

    private int mPaddingLeft,
            mPaddingTop,
            mPaddingRight,
            mPaddingBottom;

    public DesignButton(Context context) {
        super(context);
        init(context, null);
    }

    public DesignButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DesignButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        // Attributes are read by raw index into R.styleable.App, so these indices must follow the
        // attribute order of that styleable.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.App);
        // Unitless values are divided by 375 and later multiplied by the screen's shorter side. A
        // value of 75 on a 1080-pixel side becomes 75/375*1080 = 216 px.
        float width = array.getFloat(17, 0) / 375;
        float height = array.getFloat(7, 0) / 375;
        float padding = array.getFloat(9, 0) / 375;
        float paddingLeft = array.getFloat(10, 0) / 375;
        float paddingTop = array.getFloat(12, 0) / 375;
        float paddingRight = array.getFloat(11, 0) / 375;
        float paddingBottom = array.getFloat(8, 0) / 375;
        float textSize = array.getFloat(16, 0) / 375;
        cornersRadius = array.getDimensionPixelSize(2, 0);
        cornersRadiusTopLeft = array.getDimensionPixelSize(5, 0);
        cornersRadiusTopRight = array.getDimensionPixelSize(6, 0);
        cornersRadiusBottomLeft = array.getDimensionPixelSize(3, 0);
        cornersRadiusBottomRight = array.getDimensionPixelSize(4, 0);
        strokeWidth = array.getDimensionPixelSize(15, 0);
        strokeColor = array.getColor(14, 0);
        array.recycle();

        // The shared radius fills only corners left at 0, so a specific corner wins: radius 8 with
        // top-left 4 gives 4 there and 8 elsewhere.
        if (cornersRadius != 0) {
            if (cornersRadiusTopLeft == 0) cornersRadiusTopLeft = cornersRadius;
            if (cornersRadiusTopRight == 0) cornersRadiusTopRight = cornersRadius;
            if (cornersRadiusBottomLeft == 0) cornersRadiusBottomLeft = cornersRadius;
            if (cornersRadiusBottomRight == 0) cornersRadiusBottomRight = cornersRadius;
        }

        // The shared padding fills only the sides that were not given individually.
        if (padding != 0) {
            if (paddingLeft == 0) paddingLeft = padding;
            if (paddingTop == 0) paddingTop = padding;
            if (paddingRight == 0) paddingRight = padding;
            if (paddingBottom == 0) paddingBottom = padding;
        }

        DisplayMetrics metric = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metric);

        float v1 = metric.widthPixels;//屏幕宽度（像素）
        float v2 = metric.heightPixels;//屏幕高度（像素）
        // Swaps the values without a temporary so that v1 is always the shorter side. For
        // 1920x1080, v1 becomes 1080 in either orientation.
        if (v2 < v1) {//横屏处理
            v1 = v1 + v2;
            v2 = v1 - v2;
            v1 = v1 - v2;
        }

        mWidth = (int) (v1 * width);
        mHeight = (int) (v1 * height);
        mPaddingLeft = (int) (v1 * paddingLeft);
        mPaddingTop = (int) (v1 * paddingTop);
        mPaddingRight = (int) (v1 * paddingRight);
        mPaddingBottom = (int) (v1 * paddingBottom);

        // A side that computes to 0 keeps whatever padding the view already has.
        if (mPaddingLeft == 0) mPaddingLeft = getPaddingLeft();
        if (mPaddingTop == 0) mPaddingTop = getPaddingTop();
        if (mPaddingRight == 0) mPaddingRight = getPaddingRight();
        if (mPaddingBottom == 0) mPaddingBottom = getPaddingBottom();

        // The scaled size is already in pixels, so COMPLEX_UNIT_PX prevents a second scaling.
        if (textSize != 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, v1 * textSize);
        }
        setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);

        // A null background is treated as transparent colour; a background that is not a colour
        // leaves backgroundColorDrawable null and is never rasterised.
        Drawable background = getBackground();
        if (background == null) background = new ColorDrawable(Color.TRANSPARENT);
        if (background instanceof ColorDrawable)
            backgroundColorDrawable = (ColorDrawable) background;

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A non-zero fixed size overrides the parent with an EXACTLY spec; otherwise the incoming
        // spec passes through.
        int widthMeasureSpecOut = widthMeasureSpec;
        if (mWidth != 0)
            widthMeasureSpecOut = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
        int heightMeasureSpecOut = heightMeasureSpec;
        if (mHeight != 0)
            heightMeasureSpecOut = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpecOut, heightMeasureSpecOut);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Before the first measure, setBackgroundDrawable cannot rasterise, so the background is
        // re-applied here. The disabled filter is re-applied as well, because the new bitmap
        // drawable has none.
        super.onLayout(changed, left, top, right, bottom);
        if (backgroundColorDrawable != null) {
            setBackgroundDrawable(backgroundColorDrawable);
            if (!isEnabled() && darken) getBackground().setColorFilter(UNABLED);
        } else {
            // A background that is not a colour goes back through the override, where the
            // non-colour branch sets it unchanged.
            setBackgroundDrawable(getBackground());
        }
    }

    /**
     * 设置边框颜色
     */
    public void setStrokeColor(@ColorInt int strokeColor) {
        // The stroke is redrawn only for colour backgrounds, by re-running setBackgroundColor with
        // the current colour.
        this.strokeColor = strokeColor;
        if (backgroundColorDrawable != null)
            setBackgroundColor(backgroundColorDrawable.getColor());
    }

    @Override
    public void setBackgroundColor(int color) {
        if (backgroundColorDrawable == null) {
            backgroundColorDrawable = new ColorDrawable(color);
        } else {
            backgroundColorDrawable.setColor(color);
        }
        setBackgroundDrawable(backgroundColorDrawable);
    }

    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        // A null drawable becomes a tracked transparent colour, so the later branches always have
        // a drawable.
        if (drawable == null) {
            drawable = this.backgroundColorDrawable = new ColorDrawable(Color.TRANSPARENT);
        }
        int measuredWidth = this.getMeasuredWidth();
        int measuredHeight = this.getMeasuredHeight();
        boolean isColor = drawable instanceof ColorDrawable;
        // A colour set before measurement is passed through as is; onLayout calls this method
        // again once sizes exist.
        if (isColor && measuredWidth != 0 && measuredHeight != 0) {
            Bitmap bitmap;
            Drawable drawable2;
            if (cornersRadiusTopLeft == 0 &&
                    cornersRadiusTopRight == 0 &&
                    cornersRadiusBottomLeft == 0 &&
                    cornersRadiusBottomRight == 0 &&
                    strokeWidth == 0) {

                // Without corners or stroke, a small 8x8 bitmap of the colour is enough, because
                // BitmapDrawable stretches it to the view bounds.
                bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(((ColorDrawable) drawable).getColor());
                drawable2 = new BitmapDrawable(bitmap);
            } else {
                // Insets the path by half the stroke width, because a stroke is centred on the
                // path and would otherwise be clipped at the bitmap edge.
                float offset = strokeWidth * 0.5f;
                Path path = new Path();

                // Traces the outline clockwise from the top-left, drawing each corner either as a
                // 90-degree arc inside a box of twice its radius or as a sharp corner point.
                if (cornersRadiusTopLeft != 0) {
                    path.moveTo(offset, cornersRadiusTopLeft);
                    path.arcTo(new RectF(offset, offset, cornersRadiusTopLeft * 2, cornersRadiusTopLeft * 2), 180, 90);
                } else {
                    path.moveTo(offset, offset);
                }

                if (cornersRadiusTopRight != 0) {
                    path.lineTo(measuredWidth - cornersRadiusTopRight, offset);
                    path.arcTo(new RectF(measuredWidth - cornersRadiusTopRight * 2, offset, measuredWidth - offset, cornersRadiusTopRight * 2), 270, 90);
                } else {
                    path.lineTo(measuredWidth - offset, offset);
                }

                if (cornersRadiusBottomRight != 0) {
                    path.lineTo(measuredWidth - offset, measuredHeight - cornersRadiusBottomRight);
                    path.arcTo(new RectF(measuredWidth - cornersRadiusBottomRight * 2, measuredHeight - cornersRadiusBottomRight * 2, measuredWidth - offset, measuredHeight - offset), 0, 90);
                } else {
                    path.lineTo(measuredWidth - offset, measuredHeight - offset);
                }

                if (cornersRadiusBottomLeft != 0) {
                    path.lineTo(cornersRadiusBottomLeft, measuredHeight - offset);
                    path.arcTo(new RectF(offset, measuredHeight - cornersRadiusBottomLeft * 2, cornersRadiusBottomLeft * 2, measuredHeight - offset), 90, 90);
                } else {
                    path.lineTo(offset, measuredHeight - offset);
                }
                path.lineTo(offset, cornersRadiusTopLeft);

                bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(((ColorDrawable) drawable).getColor());
                // The fill is drawn first and the stroke is drawn over the same path in
                // strokeColor.
                canvas.drawPath(path, paint);
                if (strokeWidth != 0) {
                    paint.setColor(strokeColor);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    canvas.drawPath(path, paint);

                }
                drawable2 = new BitmapDrawable(bitmap);
            }

            super.setBackgroundDrawable(drawable2);
        } else if (!isColor) {
            // A drawable that is not a colour stops colour tracking, so onLayout will not replace
            // it.
            this.backgroundColorDrawable = null;
            super.setBackgroundDrawable(drawable);
        } else {
            super.setBackgroundDrawable(drawable);
        }
    }


    /**
     * 点击时是否可以变色
     */
    private boolean isDarkenOnPressed = false;

    /**
     * 设置点击后是否可以变色
     */
    public void setDarkenOnPressed(boolean darken) {
        this.isDarkenOnPressed = darken;
    }

    // 触摸事件
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // DOWN applies the pressed filter, and UP or CANCEL clears it. A MOVE that leaves the
        // bounds also clears it, but moving back inside does not restore it.
        Drawable drawable = this.getBackground();
        if (isDarkenOnPressed && drawable != null && this.isEnabled() && this.isClickable()) {
            float x = event.getX();
            float y = event.getY();

            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    if (x > 0 && x < this.getWidth() && y > 0 && y < this.getHeight()) {
                    } else {
                        drawable.setColorFilter(null);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    drawable.setColorFilter(PRESSED);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    drawable.setColorFilter(null);
                    break;
            }
            // Calls the superclass setter directly so the tinted drawable is not replaced by this
            // class's rasterising override.
            super.setBackgroundDrawable(drawable);
        }

        return super.onTouchEvent(event);
    }

    /**
     * @param enabled 是否可以点击
     */
    public void setEnabled(boolean enabled, boolean darken) {
        // darken is stored before enabling so the overridden setEnabled uses the new value.
        this.darken = darken;
        setEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling always clears the filter. Disabling with darken false leaves any existing
        // filter, including PRESSED, in place.
        super.setEnabled(enabled);
        Drawable background = this.getBackground();
        if (background != null) {
            if (enabled) {
                background.setColorFilter(null);
            } else if (darken) {
                background.setColorFilter(UNABLED);
            }
            super.setBackgroundDrawable(background);
        }
    }
}
