/*
 * Sizes an image view and its padding from design-unit attributes scaled to the shorter screen
 * side, and swaps a plain colour background for a bitmap drawn as a rectangle with optional
 * rounded corners and stroke. init computes pixel sizes once, and onMeasure forces them as exact
 * specs. setBackgroundDrawable can only render the bitmap once a measured size exists, so onLayout
 * re-applies the remembered ColorDrawable after each layout. Touch and enabled state tint whatever
 * background is current with multiply colour filters, and re-set it through the superclass so no
 * re-rendering happens.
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
import android.view.MotionEvent;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import cn.dradetec.user.R;

public class DesignImageView extends androidx.appcompat.widget.AppCompatImageView {
	
	/**
	 * MULTIPLY scales each colour channel of the background by the filter colour, so UNABLED
	 * darkens more than PRESSED.
	 */
	private final ColorFilter PRESSED = new PorterDuffColorFilter (0xfff0f0f0,  PorterDuff.Mode.MULTIPLY);
	private final ColorFilter UNABLED = new PorterDuffColorFilter (0xffd0d0d0,  PorterDuff.Mode.MULTIPLY);
	
	/**
	 * Pixel sizes computed in init; zero means unset, and onMeasure then keeps the parent's spec.
	 */
	private int mWidth;
	private int mHeight;
	private int mPaddingLeft;
	private int mPaddingRight;
	private int mPaddingTop;
	private int mPaddingBottom;
    /**
     * Per-corner radii in pixels; a corner left at zero inherits cornersRadius in init.
     */
    private int cornersRadius;
    private int cornersRadiusTopRight;
    private int cornersRadiusTopLeft;
    private int cornersRadiusBottomLeft;
    private int cornersRadiusBottomRight;
    private int strokeWidth;
    private int strokeColor;
    /**
     * Colour source the rounded bitmap is redrawn from; null while the background is not a
     * ColorDrawable.
     */
    private ColorDrawable backgroundColorDrawable;
    /**
     * Whether the disabled state applies UNABLED; changed only through the two-argument
     * setEnabled.
     */
    private boolean darken = true;
	
	public DesignImageView(Context context) {
		super(context);
		init(context, null);
	}

	public DesignImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public DesignImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}
	
	/**
	 * Reads the styled attributes, resolves fallbacks, then converts to pixels. For example,
	 * design_width 100 on a 1080x1920 screen gives 100/375*1080 = 288 px.
	 */
	private void init(Context context, AttributeSet attrs) {
		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.App);
		// design sizes are given relative to a 375-unit wide screen
		float xx = (float)array.getFloat(R.styleable.App_design_width, 0) / 375;
		float yy = (float)array.getFloat(R.styleable.App_design_height, 0) / 375;
		float pp = (float)array.getFloat(R.styleable.App_design_padding, 0) / 375;
		float lp = (float)array.getFloat(R.styleable.App_design_padding_left, 0) / 375;
		float tp = (float)array.getFloat(R.styleable.App_design_padding_top, 0) / 375;
		float rp = (float)array.getFloat(R.styleable.App_design_padding_right, 0) / 375;
		float bp = (float)array.getFloat(R.styleable.App_design_padding_bottom, 0) / 375;
		
		cornersRadius = array.getDimensionPixelSize(R.styleable.App_app_corners_radius, 0);
		cornersRadiusTopLeft = array.getDimensionPixelSize(R.styleable.App_app_corners_radius_top_left, 0);
		cornersRadiusTopRight = array.getDimensionPixelSize(R.styleable.App_app_corners_radius_top_right, 0);
		cornersRadiusBottomLeft = array.getDimensionPixelSize(R.styleable.App_app_corners_radius_bottom_left, 0);
		cornersRadiusBottomRight = array.getDimensionPixelSize(R.styleable.App_app_corners_radius_bottom_right, 0);
		
		strokeWidth = array.getDimensionPixelSize(R.styleable.App_app_stroke_width, 0);
		strokeColor = array.getColor(R.styleable.App_app_stroke_color, Color.TRANSPARENT);
		
		array.recycle();
        
		// A per-corner radius wins; the shared radius only fills corners left at zero.
		if (cornersRadius != 0) {
			if (cornersRadiusTopLeft == 0)
				cornersRadiusTopLeft = cornersRadius;
			
			if (cornersRadiusTopRight == 0)
				cornersRadiusTopRight = cornersRadius;
			
			if (cornersRadiusBottomLeft == 0)
				cornersRadiusBottomLeft = cornersRadius;
			
			if (cornersRadiusBottomRight == 0)
				cornersRadiusBottomRight = cornersRadius;
		}
		
		if (pp != 0) {
			if (lp == 0)
				lp = pp;
			
			if (tp == 0)
				tp = pp;
			
			if (rp == 0)
				rp = pp;
			
			if (bp == 0)
				bp = pp;
		}
		
		// Scaling by the shorter side keeps sizes the same whether the screen is in portrait or
		// landscape.
		DisplayMetrics metrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
		float min = (float)metrics.widthPixels;
		float max = (float)metrics.heightPixels;
		// swap so that min holds the shorter screen side
		if (max < min) {
			// Swap without a temporary: with min 1920 and max 1080, min becomes 3000, max becomes
			// 1920 and min becomes 1080.
			min = max + min;
			max = min - max;
			min = min - max;
		}
		mWidth = (int)(xx * min);
		mHeight = (int)(yy * min);
		mPaddingLeft = (int)(lp * min);
		mPaddingTop = (int)(tp * min);
		mPaddingRight = (int)(rp * min);
		mPaddingBottom = (int)(bp * min);
		// A side with no design padding keeps the padding already set from XML or style.
		if (mPaddingLeft == 0) mPaddingLeft = getPaddingLeft();
		if (mPaddingTop == 0) mPaddingTop = getPaddingTop();
		if (mPaddingRight == 0) mPaddingRight = getPaddingRight();
		if (mPaddingBottom == 0) mPaddingBottom = getPaddingBottom();
		setPadding(mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom);

		// At construction only a background declared in XML exists; a colour one is remembered so
		// onLayout can redraw it rounded once measured.
		Drawable drawable = getBackground();
		if (drawable == null) {
			drawable = new ColorDrawable(Color.TRANSPARENT);
		}
		if (drawable instanceof ColorDrawable) {
			backgroundColorDrawable = (ColorDrawable) drawable;
		}
	}

	/**
	 * Off by default, so press tinting is opt-in.
	 */
	private boolean isDarkenOnPressed = false;
    public void setDarkenOnPressed(boolean isDarkenOnPressed) {
        this.isDarkenOnPressed = isDarkenOnPressed;
    }

	/**
	 * Tints only when enabled and clickable: DOWN applies PRESSED, a MOVE outside the bounds
	 * clears it, and UP or CANCEL clear it. The filter is set on the current bitmap, and the
	 * superclass setter avoids rebuilding it. The event is always handed on to the superclass.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
        Drawable drawable = getBackground();
		if (isDarkenOnPressed && (drawable != null) && isEnabled() && isClickable()) {
			float x = event.getX();
			float y = event.getY();
            switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN: {
					drawable.setColorFilter(PRESSED);
					break;
				}
				case MotionEvent.ACTION_MOVE: {
					if (x <= 0 || x >= getWidth() || y <= 0 || y >= getHeight()) {
						drawable.setColorFilter(null);
					}
					break;
				}
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL: {
					drawable.setColorFilter(null);
					break;
				}
			}
            super.setBackgroundDrawable(drawable);
		}
		return super.onTouchEvent(event);
	}
    
    /**
     * The flag is stored before setEnabled runs, so that call already uses the new value.
     */
    public void setEnabled(boolean enabled, boolean darken) {
        this.darken = darken;
        setEnabled(enabled);
    }

    /**
     * Enabling clears any filter, including a pressed tint. Disabling with darken false leaves the
     * current filter unchanged.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        Drawable drawable = getBackground();
        if (drawable != null) {
            if (enabled) {
                drawable.setColorFilter(null);
            } else if (darken) {
                drawable.setColorFilter(UNABLED);
            }
            super.setBackgroundDrawable(drawable);
        }
    }
	
	/**
	 * Example: mWidth 288 turns the width into EXACTLY 288 whatever the layout params say.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		widthMeasureSpec = mWidth != 0 ? MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY) : widthMeasureSpec;
		heightMeasureSpec = mHeight != 0 ? MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY) : heightMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

    /**
     * Re-renders on every layout so the bitmap matches the current measured size. Each pass
     * allocates a new bitmap.
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (backgroundColorDrawable != null) {
            setBackgroundDrawable(backgroundColorDrawable);
        } else {
            setBackgroundDrawable(getBackground());
        }
    }

    /**
     * Re-renders with the unchanged fill colour so the new stroke colour is drawn. This has no
     * visible effect unless the background is colour-based.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        if (backgroundColorDrawable != null) {
            setBackgroundColor(backgroundColorDrawable.getColor());
        }
    }

    /**
     * Updating the shared drawable in place keeps backgroundColorDrawable as the source onLayout
     * redraws from.
     */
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
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
    }

    /**
     * Null becomes transparent so rounding and stroke still apply. Before measurement (width or
     * height 0), a ColorDrawable passes through unchanged, and onLayout redraws it later.
     */
    @Override
    public void setBackgroundDrawable(Drawable drawable) {
        if (drawable == null) {
            drawable = new ColorDrawable(Color.TRANSPARENT);
            backgroundColorDrawable = (ColorDrawable) drawable;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (drawable instanceof ColorDrawable && (width != 0) && (height != 0)) {
            Drawable drawable1 = null;

            // With no corners and no stroke, a small solid bitmap is enough, because
            // BitmapDrawable stretches it to the view bounds.
            if (cornersRadiusTopLeft == 0 && cornersRadiusTopRight == 0 && cornersRadiusBottomLeft == 0 && cornersRadiusBottomRight == 0 && strokeWidth == 0) {
                Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(((ColorDrawable)drawable).getColor());
                drawable1 = new BitmapDrawable(bitmap);
            } else {
                // rounded-rectangle outline, inset by half the stroke width
                float halfStrokeWidth = strokeWidth * 0.5f;
                float border_start_point_x = halfStrokeWidth;
                float border_start_point_y = halfStrokeWidth;
                // These are really the right and bottom edges inset by half the stroke: with width
                // 200 and stroke 4, border_width is 198.
                float border_width = width - halfStrokeWidth;
                float border_height = height - halfStrokeWidth;
                Path path = new Path();


                // The path runs clockwise from the left edge below the top-left corner. Each
                // corner arc sits in a box of side 2r at that corner and sweeps 90 degrees: 180 to
                // 270 at top-left, then 270, 0 and 90 for the other corners.
                if (cornersRadiusTopLeft != 0) {
                    path.moveTo(border_start_point_x, cornersRadiusTopLeft);
                    path.arcTo(new RectF(border_start_point_x, border_start_point_y, cornersRadiusTopLeft * 2, cornersRadiusTopLeft * 2), 180f, 90f);
                } else {
                    path.moveTo(border_start_point_x, border_start_point_y);
                }
                if (cornersRadiusTopRight != 0) {
                    path.lineTo(width - cornersRadiusTopRight, border_start_point_y);
                    path.arcTo(new RectF(width - cornersRadiusTopRight * 2, border_start_point_y, border_width, cornersRadiusTopRight * 2), 270f, 90f);
                } else {
                    path.lineTo(width - halfStrokeWidth, border_start_point_y);
                }
                if (cornersRadiusBottomRight != 0) {
                    path.lineTo(border_width, height - cornersRadiusBottomRight);
                    path.arcTo(new RectF(width - cornersRadiusBottomRight * 2, height - cornersRadiusBottomRight * 2, border_width, border_height), 0f, 90f);
                } else {
                    path.lineTo(width - halfStrokeWidth, height - halfStrokeWidth);
                }
                if (cornersRadiusBottomLeft != 0) {
                    path.lineTo(cornersRadiusBottomLeft, border_height);
                    path.arcTo(new RectF(border_start_point_x, height - cornersRadiusBottomLeft * 2, cornersRadiusBottomLeft * 2, border_height), 90f, 90f);
                } else {
                    path.lineTo(border_start_point_x, height - halfStrokeWidth);
                }
                // Closes the outline back at the starting point on the left edge.
                path.lineTo(border_start_point_x, cornersRadiusTopLeft);


                // The fill is drawn first and the stroke on top. The stroke is centred on the
                // path, so the half-stroke inset keeps it inside the bitmap.
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
                p.setColor(((ColorDrawable) drawable).getColor());
                canvas.drawPath(path, p);
                if (strokeWidth != 0) {
                    p.setColor(strokeColor);
                    p.setStyle(Paint.Style.STROKE);
                    p.setStrokeWidth(strokeWidth);
                    canvas.drawPath(path, p);
                }
                drawable1 = new BitmapDrawable(bitmap);
            }

            // The new bitmap carries no filter, so the disabled tint must be re-applied here.
            if (!isEnabled() && darken) drawable1.setColorFilter(UNABLED);
            super.setBackgroundDrawable(drawable1);
        } else {
            // Image or other drawables are shown unmodified without rounding. Clearing the colour
            // source stops onLayout from restoring the old colour.
            if (!(drawable instanceof ColorDrawable)) {
                backgroundColorDrawable = null;
            }
            super.setBackgroundDrawable(drawable);
        }
    }


	
}
