/*
 * Scales a text view's size, padding and text size to the device. Values are given against a
 * 375-wide design and multiplied by the screen's shorter side. A plain-colour or missing
 * background is drawn as a GradientDrawable with per-corner radii and an optional stroke. init
 * reads the attributes once, converts them to pixels, sets padding and text size, and builds
 * backgroundDrawable; onMeasure then forces the scaled width and height. Later background changes,
 * presses and enable changes go back through setBackgroundDrawable, which rebuilds or drops
 * backgroundDrawable and reapplies corners and stroke through setCornersAndStroke. When
 * backgroundDrawable is null, the view's own drawable is shown unchanged.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatTextView;

import cn.dradetec.user.R;

/**
 * 控件会根据屏幕宽度做个比例适配,所有的属性以375的为ui设计图的屏幕宽度，根据给的值计算
 * <p>
 */
public class DesignTextView extends AppCompatTextView {

    /**
     * Multiply filter put on the background during a press once setDarkenOnPressed(true) was
     * called; it is cleared on release, on cancel or when the finger leaves the bounds.
     */
    private final ColorFilter PRESSED = new PorterDuffColorFilter(0xfff0f0f0, PorterDuff.Mode.MULTIPLY);
    /**
     * Multiply filter put on the background when disabled, unless the last setEnabled(boolean,
     * boolean) call passed false for isSetDisableDraw.
     */
    private final ColorFilter UNABLED = new PorterDuffColorFilter(0xffd0d0d0, PorterDuff.Mode.MULTIPLY);

    /**
     * Final padding in pixels: the scaled attribute value, or the view's existing padding on that
     * side when the scaled value truncates to 0.
     */
    private int mPaddingLeft;
    private int mPaddingTop;
    private int mPaddingRight;
    private int mPaddingBottom;

    /**
     * Replaces a plain-colour or missing background. It is null while a non-colour drawable set
     * from outside is shown, and then no corners or stroke are drawn.
     */
    private GradientDrawable backgroundDrawable;

    /**
     * Scaled size in pixels, forced as EXACTLY in onMeasure; 0 leaves the parent's measure spec as
     * it is.
     */
    private int mWidth;
    private int mHeight;
    private int cornersRadius;//设置圆角半径,四个角一样
    /**
     * Per-corner radii in pixels, not scaled by screen width; a corner left at 0 takes
     * cornersRadius when that is non-zero.
     */
    private int cornersRadiusTopLeft;
    private int cornersRadiusTopRight;
    private int cornersRadiusBottomLeft;
    private int cornersRadiusBottomRight;
    private int strokeWidth;
    private int strokeColor;

    public DesignTextView(Context context) {
        super(context);
        init(context,null);
    }

    public DesignTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public DesignTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    /**
     * Reads attributes from the App styleable by fixed index. Design values are divided by 375, so
     * that multiplying by the screen's short side gives pixels. For example, a width of 100 on a
     * 1080-pixel-wide screen gives 100 / 375 * 1080 = 288 px. Radii and stroke width are read as
     * dimensions and used unscaled.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.App);
        float width = typedArray.getFloat(17, 0.0f) / 375;
        float height = typedArray.getFloat(7, 0.0f) / 375;
        float padding = typedArray.getFloat(9, 0.0f) / 375;
        float paddingLeft = typedArray.getFloat(10, 0.0f) / 375;
        float paddingTop = typedArray.getFloat(12, 0.0f) / 375;
        float paddingRight = typedArray.getFloat(11, 0.0f) / 375;
        float paddingBottom = typedArray.getFloat(8, 0.0f) / 375;
        float textSize = typedArray.getFloat(16, 0.0f) / 375;
        cornersRadius = typedArray.getDimensionPixelSize(2, 0);
        cornersRadiusTopLeft = typedArray.getDimensionPixelSize(5, 0);
        cornersRadiusTopRight = typedArray.getDimensionPixelSize(6, 0);
        cornersRadiusBottomLeft = typedArray.getDimensionPixelSize(3, 0);
        cornersRadiusBottomRight = typedArray.getDimensionPixelSize(4, 0);
        strokeWidth = typedArray.getDimensionPixelSize(15, 0);
        strokeColor = typedArray.getColor(14, 0);
        typedArray.recycle();

        // The shared radius fills only the corners with no value of their own; a corner set
        // explicitly keeps its value.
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

        // Same rule for padding: the shared value fills only the sides left at 0.
        if (padding != 0) {

            if (paddingLeft == 0) {
                paddingLeft = padding;
            }

            if (paddingTop == 0) {
                paddingTop = padding;
            }

            if (paddingRight == 0) {
                paddingRight = padding;
            }

            if (paddingBottom == 0) {
                paddingBottom = padding;
            }
        }

        // Screen size is taken from the default display's metrics once, at construction; every
        // scaled value below is computed from it here.
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        float screenWidth = dm.widthPixels;
        float screenHeight = dm.heightPixels;

        // 横屏时以较短的一边作为宽度
        if(screenHeight < screenWidth){
            // Swaps the two values without a temporary, so screenWidth holds the shorter side. For
            // 2340 x 1080, the sum 3420 gives screenHeight = 3420 - 1080 = 2340 and screenWidth =
            // 3420 - 2340 = 1080.
            screenWidth = screenWidth + screenHeight;
            screenHeight = screenWidth - screenHeight;
            screenWidth = screenWidth - screenHeight;
        }

        // Height is also scaled by the width, so proportions match the design. The int cast
        // truncates, so a very small value can become 0 and then counts as unset.
        mWidth = (int) (width * screenWidth);
        mHeight = (int) (height * screenWidth);
        mPaddingLeft = (int) (paddingLeft * screenWidth);
        mPaddingTop = (int) (paddingTop * screenWidth);
        mPaddingRight = (int) (paddingRight * screenWidth);
        mPaddingBottom = (int) (paddingBottom * screenWidth);

        // A 0 result falls back to the padding the superclass already set from the layout, so the
        // regular padding attributes still apply.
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

        // Text size is set in raw pixels, so the system font scale is not added on top of the
        // screen-width scaling.
        if (textSize != 0) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, screenWidth * textSize);
        }

        setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);

        // Only a missing background or a ColorDrawable is replaced; any other drawable leaves
        // backgroundDrawable null. The replacement is not installed here; onLayout sets it.
        Drawable background = getBackground();

        if (background == null) {
            backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setColor(Color.TRANSPARENT);
        }

        if (background instanceof ColorDrawable) {
            backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setColor(((ColorDrawable) background).getColor());
        }

        setCornersAndStroke();
    }

    /**
     * Writes the corner radii and stroke into backgroundDrawable. It returns early when all four
     * radii and the stroke are 0, so a plain colour keeps square corners.
     */
    private void setCornersAndStroke() {

        if (backgroundDrawable != null) {

            if (cornersRadiusTopLeft == 0 && cornersRadiusTopRight == 0 &&
                    cornersRadiusBottomLeft == 0 && cornersRadiusBottomRight == 0 && strokeWidth == 0) {
                return;
            }

            // GradientDrawable takes x/y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left; corners left at 0 stay square.
            float[] cornerRadii = new float[8];
            if (cornersRadiusTopLeft != 0) {
                cornerRadii[0] = cornersRadiusTopLeft;
                cornerRadii[1] = cornersRadiusTopLeft;
            }

            if (cornersRadiusTopRight != 0) {
                cornerRadii[2] = cornersRadiusTopRight;
                cornerRadii[3] = cornersRadiusTopRight;
            }

            if (cornersRadiusBottomRight != 0) {
                cornerRadii[4] = cornersRadiusBottomRight;
                cornerRadii[5] = cornersRadiusBottomRight;
            }

            if (cornersRadiusBottomLeft != 0) {
                cornerRadii[6] = cornersRadiusBottomLeft;
                cornerRadii[7] = cornersRadiusBottomLeft;
            }

            backgroundDrawable.setCornerRadii(cornerRadii);

            // strokeColor defaults to 0 when its attribute is absent, so a width given without a
            // colour draws a fully transparent stroke.
            if (strokeWidth != 0) {
                backgroundDrawable.setStroke(strokeWidth, strokeColor);
            }
        }
    }

    /**
     * Replaces the incoming spec with an EXACTLY spec of the scaled size, so layout_width and
     * layout_height are ignored on any axis that has a design size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (mWidth != 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
        }

        if (mHeight != 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Reinstalls the background after every layout; this is what first shows the
        // GradientDrawable built in init. With a null backgroundDrawable, the current background
        // is passed back in and kept.
        super.onLayout(changed, left, top, right, bottom);

        if (backgroundDrawable != null) {
            setBackgroundDrawable(backgroundDrawable);
        } else {
            setBackgroundDrawable(getBackground());
        }
    }

    /**
     * Takes visible effect only through backgroundDrawable; otherwise the colour is just stored,
     * and setCornersAndStroke uses it once a GradientDrawable exists again.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;

        if (backgroundDrawable != null) {
            backgroundDrawable.setStroke(strokeWidth, this.strokeColor);
            setBackgroundDrawable(backgroundDrawable);
        }
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        // Keeps one GradientDrawable and changes only its colour, so corners and stroke survive a
        // colour change even after a custom drawable was shown.
        if (backgroundDrawable == null) {
            backgroundDrawable = new GradientDrawable();
        }

        backgroundDrawable.setColor(color);

        setCornersAndStroke();

        setBackgroundDrawable(backgroundDrawable);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        if (background == null) {
            backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setColor(Color.TRANSPARENT);
        }

        // For null, neither branch applies, so the transparent drawable just created is kept.
        if (background instanceof ColorDrawable) {
            backgroundDrawable = new GradientDrawable();
            backgroundDrawable.setColor(((ColorDrawable) background).getColor());
        } else if (background != null && background != backgroundDrawable) {
            backgroundDrawable = null;
        }

        setCornersAndStroke();

        if (backgroundDrawable != null) {
            super.setBackgroundDrawable(backgroundDrawable);
        } else {
            super.setBackgroundDrawable(background);
        }
    }

    /**
     * Off by default; when on, onTouchEvent tints whatever background is set while the view is
     * pressed.
     */
    private boolean isDarkenOnPressed = false;

    public void setDarkenOnPressed(boolean darkenOnPressed) {
        isDarkenOnPressed = darkenOnPressed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Drawable background = getBackground();
        // Disabled or non-clickable views get no press tint; any drawable type is tinted, not just
        // the GradientDrawable.
        if (isDarkenOnPressed && background != null && isEnabled() && isClickable()) {
            float finalX = event.getX();
            float finalY = event.getY();
            int action = event.getAction();
            if (action == MotionEvent.ACTION_DOWN) {//开始
                background.setColorFilter(PRESSED);
            } else if (action == MotionEvent.ACTION_MOVE && (finalX <= 0 || finalX >= getWidth() || finalY <= 0 || finalY >= getHeight())) {
                //移出view 上下左右
                background.setColorFilter(null);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                background.setColorFilter(null);
            }
            // The tinted drawable goes back through setBackgroundDrawable; when it is
            // backgroundDrawable, it is kept and its corners are reapplied.
            setBackgroundDrawable(background);
        }
        return super.onTouchEvent(event);
    }

    /**
     * Whether disabling tints the background. It persists across calls, so setEnabled(false,
     * false) also governs later plain setEnabled(false) calls.
     */
    private boolean darken = true;

    /**
     * @param enabled          控件状态
     * @param isSetDisableDraw 不可用状态时是否改变变为灰色
     */
    public void setEnabled(boolean enabled, boolean isSetDisableDraw) {
        darken = isSetDisableDraw;
        setEnabled(enabled);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Enabling always clears the colour filter, including a press tint; disabling with darken
        // off leaves any existing filter in place.
        super.setEnabled(enabled);
        Drawable background = getBackground();
        if (background != null) {
            if (enabled) {
                background.setColorFilter(null);
            } else {
                if (darken) {
                    background.setColorFilter(UNABLED);
                }
            }
            setBackgroundDrawable(background);
        }
    }
}
