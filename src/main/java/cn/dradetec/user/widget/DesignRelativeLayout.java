/*
 * A RelativeLayout that sizes itself and its padding as ratios of the shorter screen side, and
 * draws its solid-colour background as a bitmap that may have rounded corners and a stroke. init
 * reads the ratios and radii once and sets the padding. onMeasure forces the scaled width and
 * height. onLayout hands the background back to setBackgroundDrawable once a measured size exists,
 * so a ColorDrawable can be rendered to a bitmap of that size. The rounded outline path is stored
 * and reused by dispatchDraw to clip children. Touch and enable changes darken the background with
 * multiply colour filters and then push it through the same setter.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import cn.dradetec.user.R;
import cn.dradetec.user.util.LogUtil;

/**
 * 设计型布局控件,可根据尺寸缩放控件的宽高、padding、圆角
 * 支持按压/使能式暗化
 */

public class DesignRelativeLayout extends RelativeLayout {
    // 按钮按压变深颜色
    private final ColorFilter PRESSED = new PorterDuffColorFilter(0xfff0f0f0, PorterDuff.Mode.MULTIPLY);
    // 按钮禁用变深颜色
    private final ColorFilter UNABLED = new PorterDuffColorFilter(0xffd0d0d0, PorterDuff.Mode.MULTIPLY);
    // 缩放后的宽高
    private int mWidth, mHeight;
    // 缩放后的padding
    private int mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;

    /**
     * mWidth and mHeight hold pixel sizes; 0 means the size from the layout params is kept.
     */
    private int mFrontIndex = -1;
    // 圆角绘制Path
    private Path roundPath;
    // 圆角
    private int cornersRadius, cornersRadiusTopLeft, cornersRadiusTopRight, cornersRadiusBottomLeft, cornersRadiusBottomRight;
    // 笔画
    private int strokeWidth, strokeColor;
    private Paint roundPaint;
    // 背景颜色
    private ColorDrawable backgroundColorDrawable;
    /**
     * When darken is true, disabling the view tints its background with UNABLED. isDarkenOnPressed
     * turns on the press tint in onTouchEvent and is false until setDarkenOnPressed(true) is
     * called.
     */
    private boolean darken = true, isDarkenOnPressed = false;

    public DesignRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public DesignRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DesignRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Runs after the superclass constructor, so padding and background from XML are already
     * applied and can serve as fallbacks here.
     */
    private void init(Context context, AttributeSet attrs) {
        roundPaint = new Paint();
        roundPaint.setColor(0xffffffff);
        roundPaint.setAntiAlias(true);
        roundPaint.setStyle(Paint.Style.FILL);
        roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.App);
        // Each design value is divided by 375 to get a ratio of the screen side. For example, 100
        // on a screen whose shorter side is 1080 px gives 100 / 375 * 1080 = 288 px. The numbers
        // passed to getFloat and getDimensionPixelSize are indexes into R.styleable.App.
        float widthRatio = array.getFloat(17, 0) / 375f;
        float heightRatio = array.getFloat(7, 0) / 375f;
        float paddingRatioAll = array.getFloat(9, 0) / 375f;
        float paddingRatioLeft = array.getFloat(10, 0) / 375f;
        float paddingRatioTop = array.getFloat(12, 0) / 375f;
        float paddingRatioRight = array.getFloat(11, 0) / 375f;
        float paddingRatioBottom = array.getFloat(8, 0) / 375f;
        cornersRadius = array.getDimensionPixelSize(2, 0);
        cornersRadiusTopLeft = array.getDimensionPixelSize(5, 0);
        cornersRadiusTopRight = array.getDimensionPixelSize(6, 0);
        cornersRadiusBottomLeft = array.getDimensionPixelSize(3, 0);
        cornersRadiusBottomRight = array.getDimensionPixelSize(4, 0);
        strokeWidth = array.getDimensionPixelSize(15, 0);
        strokeColor = array.getColor(14, 0);
        array.recycle();

        boolean clipToPadding = false, clipChildren = false;
        // The framework attribute values are read by name straight from the raw AttributeSet. When
        // either attribute is absent, that clip flag stays false, unlike the RelativeLayout
        // default.
        for (int i = 0, len = attrs == null ? 0 : attrs.getAttributeCount(); i < len; i++) {
            String attrName = attrs.getAttributeName(i);
            String attrValue = attrs.getAttributeValue(i);
            if ("clipToPadding".equals(attrName)) {
                clipToPadding = attrValue.contains("true");
            } else if ("clipChildren".equals(attrName)) {
                clipChildren = attrValue.contains("true");
            }
        }

        setClipChildren(clipChildren);
        setClipToPadding(clipToPadding);
        // A non-zero overall radius fills only the corners left at 0, so a specific corner value
        // wins. With radius 12 and top-left 4, the corners become 4, 12, 12 and 12.
        if (cornersRadius != 0) {
            if (cornersRadiusTopLeft == 0) {
                cornersRadiusTopLeft = cornersRadius;
            }
            if (cornersRadiusTopRight == 0) {
                cornersRadiusTopRight = cornersRadius;
            }
            if (cornersRadiusBottomLeft == 0) {
                cornersRadiusBottomLeft = cornersRadius;
            }
            if (cornersRadiusBottomRight == 0) {
                cornersRadiusBottomRight = cornersRadius;
            }
        }
        // Works the same way as the corner radii: the overall padding ratio only replaces side
        // ratios that are 0.
        if (paddingRatioAll != 0) {
            if (paddingRatioLeft == 0) {
                paddingRatioLeft = paddingRatioAll;
            }
            if (paddingRatioTop == 0) {
                paddingRatioTop = paddingRatioAll;
            }
            if (paddingRatioRight == 0) {
                paddingRatioRight = paddingRatioAll;
            }
            if (paddingRatioBottom == 0) {
                paddingRatioBottom = paddingRatioAll;
            }
        }

        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay()
                .getMetrics(dm);
        // Despite their names, these two hold the screen width and height in pixels.
        float bottomResId = dm.widthPixels;
        float rightResId = dm.heightPixels;

        // 获得手机的宽度和高度像素单位为px
        if (rightResId < bottomResId) {
            // When the height is smaller, the sum cancels out and bottomResId becomes the height.
            // bottomResId therefore always ends as the shorter side, so sizing is the same in
            // portrait and landscape.
            float tempLong = bottomResId + rightResId;
            bottomResId = tempLong - (tempLong - rightResId);
        }
        mWidth = (int) (bottomResId * widthRatio);
        mHeight = (int) (bottomResId * heightRatio);
        mPaddingLeft = (int) (bottomResId * paddingRatioLeft);
        mPaddingTop = (int) (bottomResId * paddingRatioTop);
        mPaddingRight = (int) (bottomResId * paddingRatioRight);
        mPaddingBottom = (int) (bottomResId * paddingRatioBottom);
        // A side whose scaled padding is 0, whether unset or truncated by the int cast, keeps the
        // padding already applied from XML.
        if (mPaddingLeft == 0) {
            mPaddingLeft = getPaddingLeft();
        }
        if (mPaddingTop == 0) {
            mPaddingTop = getPaddingTop();
        }
        if (mPaddingRight == 0) {
            mPaddingRight = getPaddingRight();
        }
        if (mPaddingBottom == 0) {
            mPaddingBottom = getPaddingBottom();
        }
        setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);
        setChildrenDrawingOrderEnabled(true);

        // Only a ColorDrawable is remembered for later rendering. With no background, a
        // transparent one is recorded so that onLayout still rounds and strokes it.
        Drawable backgroundDrawable = getBackground();
        if (backgroundDrawable == null) {
            backgroundDrawable = new ColorDrawable(0x00000000);
        }
        if (backgroundDrawable instanceof ColorDrawable) {
            backgroundColorDrawable = (ColorDrawable) backgroundDrawable;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            if (mWidth > 0) {
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
            }
            if (mHeight > 0) {
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
            }
            // Any exception from measuring is caught, and only the two sizes are logged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (Exception e) {
            LogUtil.e("mWidth=" + mWidth);
            LogUtil.e("mHeight=" + mHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The background is reapplied here because setBackgroundDrawable only renders a
        // ColorDrawable once the measured width and height are non-zero. Before the first measure
        // it passes the ColorDrawable through unchanged.
        super.onLayout(changed, l, t, r, b);
        if (backgroundColorDrawable != null) {
            setBackgroundDrawable(backgroundColorDrawable);
        } else {
            setBackgroundDrawable(getBackground());
        }
    }

    /**
     * Stores the colour, then re-renders the background with its current colour so the new stroke
     * colour is drawn.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        if (backgroundColorDrawable != null) {
            setBackgroundColor(backgroundColorDrawable.getColor());
        }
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
    public void setBackgroundDrawable(Drawable background) {
        if (background == null) {
            background = backgroundColorDrawable = new ColorDrawable(0x00000000);
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Renders to a bitmap only for a ColorDrawable and a measured size. Any other drawable, or
        // a call made before measuring, takes the plain path in the else branch.
        if (background instanceof ColorDrawable && width != 0 && height != 0) {
            Drawable d;
            if (cornersRadiusTopLeft == 0
                    && cornersRadiusTopRight == 0
                    && cornersRadiusBottomLeft == 0
                    && cornersRadiusBottomRight == 0
                    && strokeWidth == 0) {
                // With no corners and no stroke, an 8x8 bitmap of the colour is enough: the
                // BitmapDrawable is stretched over the view's bounds.
                Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(((ColorDrawable) background).getColor());
                d = new BitmapDrawable(bitmap);
            } else {
                // The outline is inset by half the stroke width so the centred stroke stays inside
                // the bitmap. A 4 px stroke, for example, gives a 2 px inset. The path goes
                // clockwise from the top-left: each corner is an arc if its radius is non-zero,
                // otherwise a square point.
                float shift = strokeWidth * 0.5f;
                // This path is kept in roundPath, and dispatchDraw clips children to it on every
                // draw.
                Path path = roundPath = new Path();
                if (cornersRadiusTopLeft != 0) {
                    path.moveTo(shift, cornersRadiusTopLeft);
                    path.arcTo(new RectF(shift, shift, cornersRadiusTopLeft * 2, cornersRadiusTopLeft * 2), 180, 90);
                } else {
                    path.moveTo(shift, shift);
                }
                if (cornersRadiusTopRight != 0) {
                    path.lineTo(width - cornersRadiusTopRight, shift);
                    path.arcTo(new RectF(width - cornersRadiusTopRight * 2, shift, width - shift, cornersRadiusTopRight * 2), 270, 90);
                } else {
                    path.lineTo(width - shift, shift);
                }
                if (cornersRadiusBottomRight != 0) {
                    path.lineTo(width - shift, height - cornersRadiusBottomRight);
                    path.arcTo(new RectF(width - cornersRadiusBottomRight * 2, height - cornersRadiusBottomRight * 2, width - shift, height - shift), 0, 90);
                } else {
                    path.lineTo(width - shift, height - shift);
                }
                if (cornersRadiusBottomLeft != 0) {
                    path.lineTo(cornersRadiusBottomLeft, height - shift);
                    path.arcTo(new RectF(shift, height - cornersRadiusBottomLeft * 2, cornersRadiusBottomLeft * 2, height - shift), 90, 90);
                } else {
                    path.lineTo(shift, height - shift);
                }
                // Closes the outline back at the top-left edge where it started.
                path.lineTo(shift, cornersRadiusTopLeft);
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setColor(((ColorDrawable) background).getColor());
                canvas.drawPath(path, paint);

                // The stroke is drawn over the fill along the same path.
                if (strokeWidth != 0) {
                    paint.setColor(strokeColor);
                    paint.setStyle(Paint.Style.STROKE);
                    paint.setStrokeWidth(strokeWidth);
                    canvas.drawPath(path, paint);
                }
                d = new BitmapDrawable(bitmap);
            }
            // The rebuilt drawable is new, so the disabled tint has to be applied again here or it
            // would be lost on each re-render.
            if (!isEnabled() && darken) {
                d.setColorFilter(UNABLED);
            }
            super.setBackgroundDrawable(d);
        } else {
            // A foreign drawable, such as an image, discards the remembered colour so onLayout
            // stops replacing it. Reapplying the current background, as onTouchEvent and
            // setEnabled do, keeps the colour.
            if (!(background instanceof ColorDrawable) && background != getBackground()) {
                backgroundColorDrawable = null;
            }
            super.setBackgroundDrawable(background);
        }
    }

    public void setDarkenOnPressed(boolean isDarkenOnPressed) {
        this.isDarkenOnPressed = isDarkenOnPressed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 这2个值直接影响按钮样式
        Drawable background = getBackground();
        // The tint is applied to the current background drawable, then the drawable is handed back
        // to setBackgroundDrawable. The superclass still handles the event and its return value.
        if (isDarkenOnPressed &&
                background != null &&
                isEnabled() &&
                isClickable()) {
            float x = event.getX();
            float y = event.getY();
            int actionMasked = event.getAction();
            // ACTION_DOWN applies the press tint. Moving to or past any edge removes it, as do
            // ACTION_UP and ACTION_CANCEL, so the tint shows only while the finger stays inside.
            if (actionMasked == MotionEvent.ACTION_DOWN) {
                background.setColorFilter(PRESSED);
            } else if (actionMasked == MotionEvent.ACTION_MOVE &&
                    (x <= 0 || x >= getWidth() || y <= 0 || y >= getHeight())) {
                background.setColorFilter(null);
            } else if (actionMasked == MotionEvent.ACTION_UP ||
                    actionMasked == MotionEvent.ACTION_CANCEL) {
                background.setColorFilter(null);
            }
            setBackgroundDrawable(background);
        }
        return super.onTouchEvent(event);
    }

    /**
     * darken is stored before the single-argument override runs, so that method sees the new
     * choice.
     */
    public void setEnabled(boolean isEnabled, boolean darken) {
        this.darken = darken;
        setEnabled(isEnabled);
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        super.setEnabled(isEnabled);
        Drawable background = getBackground();
        if (background != null) {
            // Enabling always clears the filter. Disabling with darken false leaves whatever
            // filter is already set.
            if (isEnabled) {
                background.setColorFilter(null);
            } else if (darken) {
                background.setColorFilter(UNABLED);
            }
            setBackgroundDrawable(background);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // roundPath is null until a rounded or stroked background has been rendered, so square
        // layouts draw their children without clipping.
        if (roundPath != null) {
            canvas.clipPath(roundPath);
        }
        super.dispatchDraw(canvas);
    }

    /**
     * Unlike init, this overwrites all four corners, including ones set individually before.
     */
    public void setCornersRadius(int cornersRadius) {
        this.cornersRadius = cornersRadius;
        setCornersRadius(cornersRadius, cornersRadius, cornersRadius, cornersRadius);
    }

    /**
     * Only stores the radii. The shape changes the next time the background is rendered, for
     * example on the next onLayout.
     */
    public void setCornersRadius(int cornersRadiusTopLeft, int cornersRadiusTopRight, int cornersRadiusBottomLeft, int cornersRadiusBottomRight) {
        this.cornersRadiusTopLeft = cornersRadiusTopLeft;
        this.cornersRadiusTopRight = cornersRadiusTopRight;
        this.cornersRadiusBottomLeft = cornersRadiusBottomLeft;
        this.cornersRadiusBottomRight = cornersRadiusBottomRight;
    }
}
