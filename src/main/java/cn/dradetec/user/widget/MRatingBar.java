/*
 * Draws a star rating from two bitmaps instead of the platform drawable. The constructor fixes the
 * star size, the view size and one destination rectangle per star. getProgress, which setRating
 * calls, works out the number of full stars into yellowIndex and builds starLast for the
 * fractional star. onDraw reads yellowIndex and starLast to paint yellow stars, then starLast,
 * then gray stars. setOnlyShowStar hides the empty stars and turns the mask into an eraser.
 */
package cn.dradetec.user.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewDebug;

import androidx.appcompat.widget.AppCompatRatingBar;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;

import java.util.ArrayList;

public class MRatingBar extends AppCompatRatingBar {

    private int starGap;
    /**
     * Fill color of the mask that grays the unfilled part of a fractional star.
     */
    private final int colorGray = 0xffECF0F5;
    private Bitmap starGray;
    private Bitmap starYellow;
    /**
     * Star drawn at index yellowIndex: the gray star for a whole rating, a partly yellow bitmap
     * for a fraction, or null when only selected stars show.
     */
    private Bitmap starLast;
    private Bitmap maskGray;
    private float starSize;
    private int mHeight, mWidth;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintStar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private DrawFilter filter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private ArrayList<Rect> rectTempList = new ArrayList<>();
    private int yellowIndex = 0;
    private boolean onlyShowSelectedStar = false;

    public MRatingBar(Context context) {
        this(context, null);
    }

    public MRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.ratingBarStyle);
    }

    public MRatingBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.App);
        // Reads the dimension at index 13 of R.styleable.App, in pixels, with a default of 5 dp.
        starGap = typedArray.getDimensionPixelSize(13, (int) (App.DENSITY * 5));

        starSize = (int) (App.DENSITY * 24);

        // the star size follows the layout_height given in px or dip
        int count = attrs == null ? 0 : attrs.getAttributeCount();
        for (int i = 0; i < count; i++) {
            String str = attrs.getAttributeName(i);//获取属性名
            String strVal = attrs.getAttributeValue(i);//获取属性值
            if ("layout_height".equals(str)) {
                // Only px and dip values are parsed. Other values, such as dp or match_parent,
                // keep the 24 dp default; for example, "20dip" at density 3 gives 60 px.
                if (strVal.contains("px")) {
                    starSize = (int) (Float.valueOf(strVal.replaceAll("px", "")) * 1);
                } else
                    // 例如android:layout_height="20dip"
                    if (strVal.contains("dip")) {
                        starSize = (int) (Float.valueOf(strVal.replaceAll("dip", "")) * App.DENSITY);
                    }
                break;
            }
        }
        mHeight = (int) starSize;
        // For example, 5 stars of 60 px with a 15 px gap give 5*60 + 4*15 = 360 px.
        mWidth = (int) (starSize * getNumStars() + (starGap * (getNumStars() - 1)));

        //将图片转为Bitmap
        starGray = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_star_empty);
        starYellow = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_star_fill);

        maskGray = Bitmap.createBitmap(mHeight, mHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(maskGray);
        canvas.drawColor(colorGray);
        // SRC_ATOP makes the mask paint only where starLast already has pixels, so the star shape
        // is grayed without drawing outside it.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));

        for (int i = 0; i < getNumStars(); i++) {
            // Left edge of star i; with 60 px stars and a 15 px gap, star 2 starts at 150.
            int r = (int) (i * (starGap + starSize));
            rectTempList.add(new Rect(r, 0, (int) (r + starSize), (int) (starSize)));
        }
        // Runs getProgress for the initial rating, so yellowIndex and starLast are set before the
        // first draw.
        setRating(this.getRating());
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Parent constraints are ignored; the size always comes from the star count, size and gap.
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public void setRating(float rating) {
        super.setRating(rating);
        // Called for its side effect of recomputing yellowIndex and starLast; the return value is
        // unused.
        getProgress();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn if the empty-star resource failed to decode.
        if (starGray == null) {
            return;
        }

        for (int i = 0; i < getNumStars(); i++) {
            if (i < yellowIndex) {
                canvas.drawBitmap(starYellow, null, rectTempList.get(i), paintStar);
            } else if (i == yellowIndex) {
                if (starLast != null) {
                    canvas.drawBitmap(starLast, null, rectTempList.get(i), paintStar);
                }
            } else {
                if (!onlyShowSelectedStar) {
                    canvas.drawBitmap(starGray, null, rectTempList.get(i), paintStar);
                }
            }
        }
    }

    @ViewDebug.ExportedProperty(category = "progress")
    @Override
    public synchronized int getProgress() {
        int rating = (int) (super.getProgress());
        // Progress times step size gives the rating in stars. For example, progress 7 with step
        // 0.5 gives 3.5, so 3 full stars and a fraction of 0.5.
        float suffix = (rating * getStepSize());
        int highlight = (int) suffix;//表示有几个亮的
        suffix = suffix - highlight;//亮的的最后一个星亮多少
        if (suffix == 0) {
            starLast = starGray;
            if (onlyShowSelectedStar) {
                starLast = null;
            }
        } else {
            // A new bitmap is allocated on every call that has a fractional rating.
            starLast = Bitmap.createBitmap((int) starSize, (int) starSize, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(starLast);
            canvas.setDrawFilter(filter);
            canvas.drawBitmap(starYellow, null, new Rect(0, 0, (int) starSize, (int) starSize), null);

            // With a fraction of 0.5 and a 60 px star, the mask starts at x = 30 and covers the
            // right half.
            int clear = (int) (suffix * this.starSize);
            if (onlyShowSelectedStar) {
                // This mode erases the unfilled part instead of graying it. The shared paint keeps
                // DST_OUT for all later calls.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            }
            canvas.drawBitmap(maskGray, clear, 0, paint);
        }
        // With 3, stars 0 to 2 are drawn yellow, star 3 uses starLast and the rest are gray.
        yellowIndex = highlight;
        return rating;
    }

    /**
     * Gray stars disappear at once, but starLast keeps its old look until getProgress runs again.
     */
    public void setOnlyShowStar() {
        this.onlyShowSelectedStar = true;
        invalidate();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the finger lifts, onDraw shows no full yellow stars until getProgress sets
        // yellowIndex again.
        if (event.getAction() == MotionEvent.ACTION_UP) yellowIndex = 0;
        return super.onTouchEvent(event);
    }
}
