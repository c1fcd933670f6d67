/*
 * Lays out its children in a LinearLayout whose size and padding come from design values, scaled
 * against the screen's shorter side. A plain color background is replaced by a bitmap that can
 * have rounded corners and a stroke. init reads the attributes once and fixes the scaled size and
 * padding, and onMeasure forces that size. onLayout re-applies the stored color so
 * setBackgroundDrawable can rebuild the bitmap at the measured size, and the roundPath built there
 * also clips children in dispatchDraw. Touch and enable handling put color filters on the current
 * background and push it back through the superclass setter, so the stored color is not replaced.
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
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.dradetec.user.R;

/**
 * 按设计稿宽度（375）等比换算尺寸和内边距的LinearLayout，支持圆角、描边背景，以及按下变暗和禁用变灰。
 */

public class DesignLinearLayout extends LinearLayout {


	/**
	 * Both filters multiply each color channel by a light gray: slightly darker while pressed,
	 * darker still when disabled. The opaque gray leaves alpha unchanged.
	 */
	private final ColorFilter PRESSED = new PorterDuffColorFilter(0xfff0f0f0, PorterDuff.Mode.MULTIPLY);
	private final ColorFilter UNABLED = new PorterDuffColorFilter(0xffd0d0d0, PorterDuff.Mode.MULTIPLY);

	private int mFrontIndex = -1;
	/**
	 * Decides whether disabling applies UNABLED; only the two-argument setEnabled changes it.
	 */
	private boolean darken = true;
	/**
	 * Outline of the last rounded or stroked bitmap background. It stays null until such a bitmap
	 * is built, and once set it clips children on every draw.
	 */
	private Path roundPath;
	/**
	 * The remembered color background that each layout rebuilds from; the installed drawable is a
	 * BitmapDrawable made from it. It is cleared when a non-color drawable is set.
	 */
	private ColorDrawable backgroundColorDrawable;

	/**
	 * Pixel values computed in init; a width or height of zero leaves that axis's measure spec as
	 * the parent gave it.
	 */
	private int mWidth, mHeight, mPaddingLeft, mPaddingTop, mPaddingRight, mPaddingBottom;
	private Paint roundPaint;

	public DesignLinearLayout(Context context) {
		super(context);
		init(context, null);
	}

	public DesignLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public DesignLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	/**
	 * Per-corner radii in pixels; a corner left at zero takes the shared cornersRadius when that
	 * is set.
	 */
	private int cornersRadius, cornersRadiusTopLeft, cornersRadiusTopRight, cornersRadiusBottomLeft, cornersRadiusBottomRight;
	private int strokeWidth, strokeColor;

	private void init(Context context, AttributeSet attrs) {
		roundPaint = new Paint();
		roundPaint.setColor(0xFFFFFFFF);
		roundPaint.setAntiAlias(true);
		roundPaint.setStyle(Paint.Style.FILL);
		roundPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.App);
		// Each design value is divided by the 375-wide design and later multiplied by the screen's
		// shorter side in pixels; a missing attribute stays 0 and so changes nothing.
		float width = a.getFloat(17, 0) / 375f;
		float height = a.getFloat(7, 0) / 375f;
		float defPadding = a.getFloat(9, 0) / 375f;
		float paddingLeft = a.getFloat(10, 0) / 375f;
		float paddingTop = a.getFloat(12, 0) / 375f;
		float paddingRight = a.getFloat(11, 0) / 375f;
		float paddingBottom = a.getFloat(8, 0) / 375f;
		cornersRadius = a.getDimensionPixelSize(2, 0);
		cornersRadiusTopLeft = a.getDimensionPixelSize(5, 0);
		cornersRadiusTopRight = a.getDimensionPixelSize(6, 0);
		cornersRadiusBottomLeft = a.getDimensionPixelSize(3, 0);
		cornersRadiusBottomRight = a.getDimensionPixelSize(4, 0);
		strokeWidth = a.getDimensionPixelSize(15, 0);
		strokeColor = a.getColor(14, 0);
		a.recycle();

		// Both flags are read from the raw XML and default to false, unlike the platform's own
		// defaults; a value counts as true if its text contains "true".
		boolean clipToPadding = false;
		boolean clipChildren = false;
		// attrs is null when the view is built from code, so the loop is skipped and both flags
		// stay false.
		int count = attrs != null ? attrs.getAttributeCount() : 0;
		for (int i = 0; i < count; i++) {
			String name = attrs.getAttributeName(i);
			String value = attrs.getAttributeValue(i);
			if ("clipToPadding".equals(name)) {
				clipToPadding = value.contains("true");
			} else if ("clipChildren".equals(name)) {
				clipChildren = value.contains("true");
			}
		}
		setClipChildren(clipChildren);
		setClipToPadding(clipToPadding);
		// A specific corner value wins, and the shared radius only fills corners left at zero, so
		// a single corner cannot be kept square while the shared radius is set.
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
		// As with the corners, the shared design padding only fills sides whose own value is zero.
		if (defPadding != 0) {
			if (paddingLeft == 0) {
				paddingLeft = defPadding;
			}
			if (paddingTop == 0) {
				paddingTop = defPadding;
			}
			if (paddingRight == 0) {
				paddingRight = defPadding;
			}
			if (paddingBottom == 0) {
				paddingBottom = defPadding;
			}
		}
		DisplayMetrics size = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(size);
		float widthPixels = size.widthPixels;
		float heightPixels = size.heightPixels;
		// 以屏幕较短的一边作为换算基准
		float pixels = widthPixels;
		// Subtracting the difference leaves heightPixels in landscape; for 1920x1080 the base is
		// 1080, so a design width of 375 becomes 1080 px and a design padding of 10 becomes
		// (int)(10/375*1080) = 28.
		if (heightPixels < widthPixels) {
			pixels -= widthPixels - heightPixels;
		}
		mWidth = (int) (pixels * width);
		mHeight = (int) (pixels * height);
		mPaddingLeft = (int) (pixels * paddingLeft);
		mPaddingTop = (int) (pixels * paddingTop);
		mPaddingRight = (int) (pixels * paddingRight);
		mPaddingBottom = (int) (pixels * paddingBottom);
		// A scaled padding of zero keeps the padding the superclass already applied from the
		// standard padding attributes.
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
		// The measured size is still zero here, so any XML background was installed unchanged.
		// With no background, a transparent color is remembered so that later layouts can still
		// build a rounded or stroked bitmap.
		Drawable drawable = getBackground();
		if (drawable == null) {
			drawable = new ColorDrawable(Color.TRANSPARENT);
		}
		if (drawable instanceof ColorDrawable) {
			backgroundColorDrawable = (ColorDrawable) drawable;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A fixed size replaces the parent's spec with EXACTLY, so match_parent or wrap_content on
		// that axis has no effect.
		int width = widthMeasureSpec;
		int height = heightMeasureSpec;
		if (mWidth > 0) {
			width = MeasureSpec.makeMeasureSpec(mWidth, MeasureSpec.EXACTLY);
		}
		if (mHeight > 0) {
			height = MeasureSpec.makeMeasureSpec(mHeight, MeasureSpec.EXACTLY);
		}
		super.onMeasure(width, height);
	}

	private OnLayoutListener onLayoutListener;

	public interface OnLayoutListener {
		void onLayout(int left, int top, int right, int bottom);
	}

	public void setOnLayoutListener(OnLayoutListener onLayoutListener) {
		this.onLayoutListener = onLayoutListener;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Runs after the children are placed and receives this view's bounds relative to its
		// parent.
		if (onLayoutListener != null) {
			onLayoutListener.onLayout(left, top, right, bottom);
		}

		// 每次布局后按当前尺寸重新生成背景
		if (backgroundColorDrawable != null) {
			// Layout is the first point where the measured size is known, so this call turns the
			// stored color into a bitmap of that size; a new bitmap is allocated on every layout
			// pass.
			setBackgroundDrawable(backgroundColorDrawable);
		} else {
			// A non-color background goes through the pass-through branch of setBackgroundDrawable
			// unchanged.
			setBackgroundDrawable(getBackground());
		}
	}

	/**
	 * Takes effect immediately only when a color background is remembered, by rebuilding from that
	 * color.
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
		// null becomes a remembered transparent color, so the corners and stroke can still be
		// drawn without a fill.
		if (background == null) {
			background = backgroundColorDrawable = new ColorDrawable(Color.TRANSPARENT);
		}
		int layoutWidth = getMeasuredWidth();
		int layoutHeight = getMeasuredHeight();

		if (background instanceof ColorDrawable && layoutWidth != 0 && layoutHeight != 0) {// 已测量的颜色背景，生成位图
			if (cornersRadiusTopLeft == 0 && cornersRadiusTopRight == 0 && cornersRadiusBottomLeft == 0 && cornersRadiusBottomRight == 0
					&& strokeWidth == 0) {// 没有圆角裁剪，直接使用颜色
				// BitmapDrawable stretches this 8x8 solid bitmap to fill the view.
				Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
				Canvas c = new Canvas(b);
				c.drawColor(((ColorDrawable) background).getColor());
				background = new BitmapDrawable(b);
			} else {// 有圆角裁剪
				// The outline is inset by half the stroke width so that the stroke, which is
				// centered on the path, stays inside the bitmap; for example, strokeWidth 4 gives
				// p = 2.
				float p = strokeWidth * 0.5f;
				// The corners are walked clockwise from the left edge below the top-left arc, each
				// arcTo sweeping 90 degrees from 180, 270, 0 and then 90.
				Path path = roundPath = new Path();// 圆角矩形
				// 左上圆角
				if (cornersRadiusTopLeft != 0) {
					path.moveTo(p, cornersRadiusTopLeft);
					path.arcTo(new RectF(p, p, cornersRadiusTopLeft * 2, cornersRadiusTopLeft * 2), 180, 90);
				} else {
					path.moveTo(p, p);
				}
				// 右上圆角
				if (cornersRadiusTopRight != 0) {
					path.lineTo(layoutWidth - cornersRadiusTopRight, p);
					path.arcTo(new RectF(layoutWidth - cornersRadiusTopRight * 2, p, layoutWidth - p, cornersRadiusTopRight * 2), 270, 90);
				} else {
					path.lineTo(layoutWidth - p, p);
				}
				// 右下圆角
				if (cornersRadiusBottomRight != 0) {
					path.lineTo(layoutWidth - p, layoutHeight - cornersRadiusBottomRight);
					path.arcTo(new RectF(layoutWidth - cornersRadiusBottomRight * 2, layoutHeight - cornersRadiusBottomRight * 2, layoutWidth - p, layoutHeight - p), 0, 90);
				} else {
					path.lineTo(layoutWidth - p, layoutHeight - p);
				}
				// 左下圆角
				if (cornersRadiusBottomLeft != 0) {
					path.lineTo(cornersRadiusBottomLeft, layoutHeight - p);
					path.arcTo(new RectF(p, layoutHeight - cornersRadiusBottomLeft * 2, cornersRadiusBottomLeft * 2, layoutHeight - p), 90, 90);
				} else {
					path.lineTo(p, layoutHeight - p);
				}

				// 左边闭合
				path.lineTo(p, cornersRadiusTopLeft);
				// The fill and the stroke share one bitmap of the measured size, with the fill
				// drawn first so the stroke lies over its edge.
				Bitmap backgroundBitmap = Bitmap.createBitmap(layoutWidth, layoutHeight, Bitmap.Config.ARGB_8888);
				Canvas backgroundCanvas = new Canvas(backgroundBitmap);
				Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
				paint.setColor(((ColorDrawable) background).getColor());
				backgroundCanvas.drawPath(path, paint);
				if (strokeWidth != 0) {
					paint.setColor(strokeColor);
					paint.setStyle(Paint.Style.STROKE);
					paint.setStrokeWidth(strokeWidth);
					backgroundCanvas.drawPath(path, paint);
				}
				background = new BitmapDrawable(backgroundBitmap);
			}
			// The new bitmap needs the disabled filter here because setEnabled only filtered the
			// drawable that was current when it ran.
			if (!isEnabled() && darken) {
				background.setColorFilter(UNABLED);
			}
			super.setBackgroundDrawable(background);
		} else {// 非颜色背景或尚未测量，直接使用

			// Any other drawable clears the remembered color, so later layouts pass it through
			// unchanged until a color is set again.
			if (!(background instanceof ColorDrawable)) {
				backgroundColorDrawable = null;
			}
			super.setBackgroundDrawable(background);
		}
	}

	/**
	 * Off by default; a press changes nothing unless this is on and the view is both enabled and
	 * clickable.
	 */
	public void setDarkenOnPressed(boolean b) {
		isDarkenOnPressed = b;
	}

	private boolean isDarkenOnPressed = false;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		final Drawable background = getBackground();
		if (isDarkenOnPressed && background != null && isEnabled() && isClickable()) {
			final float x = event.getX();
			final float y = event.getY();
			final int action = event.getAction();
			if (action == MotionEvent.ACTION_DOWN) {
				background.setColorFilter(PRESSED);
			} else if (action == MotionEvent.ACTION_MOVE) {
				// Moving onto or past an edge drops the pressed tint, and it is not restored if
				// the finger comes back inside.
				if (x <= 0 || x >= getWidth() || y <= 0 || y >= getHeight()) {
					background.setColorFilter(null);
				}
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				background.setColorFilter(null);
			}
			// Applying the background again bypasses the override above, so the stored background
			// color is kept for later layouts.
			super.setBackgroundDrawable(background);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * darken is stored before the state change so that the one-argument setEnabled below already
	 * uses the new value.
	 */
	public void setEnabled(boolean enabled, boolean darken) {
		this.darken = darken;
		setEnabled(enabled);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		Drawable background = getBackground();
		if (background != null) {
			// Enabling clears whatever filter is present, including a pressed one.
			if (enabled) {
				background.setColorFilter(null);
			} else {
				if (darken) {
					background.setColorFilter(UNABLED);
				}
			}
			// Going through the superclass setter keeps the current bitmap instead of rebuilding
			// it.
			super.setBackgroundDrawable(background);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Children are clipped to the last outline; with a stroke but no corners, this is the
		// inset rectangle.
		if (roundPath != null)
			canvas.clipPath(roundPath);
		super.dispatchDraw(canvas);
	}
}
