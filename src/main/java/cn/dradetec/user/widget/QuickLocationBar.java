/*
 * Draws a vertical column of index letters, each in an equal slice of the height, and maps touches
 * to the slice under the finger. While a finger is down, each change of slice updates mChoose,
 * shows the letter in the optional text dialog and calls the listener. Releasing or cancelling
 * clears the choice, hides the dialog and removes the background.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The index of letters beside a city list: touching a letter shows it in the text dialog and tells
 * the listener the letter and its index.
 */
public class QuickLocationBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> mCharacters = new ArrayList<>();
    private boolean mShowBackground;
    /**
     * Index of the highlighted letter, or -1 when the bar is not being touched.
     */
    private int mChoose = -1;
    private TextView mTextDialog;
    private OnTouchLetterChangedListener mListener;

    public QuickLocationBar(Context context) {
        this(context, null);
    }

    public QuickLocationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The text size is 12 sp, converted with scaledDensity so the letters follow the user's
        // font size setting.
        mPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextDialog(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchLitterChangedListener(OnTouchLetterChangedListener listener) {
        mListener = listener;
    }

    /**
     * The letters to show; showBackground greys the bar while it is touched.
     */
    public void setCharacters(List<String> characters, boolean showBackground) {
        mCharacters.clear();
        mCharacters.addAll(characters);
        mShowBackground = showBackground;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCharacters.isEmpty()) {
            return;
        }
        // The bar's height is split evenly, so more letters give smaller slices but keep the same
        // text size.
        float itemHeight = (float) getHeight() / mCharacters.size();
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        for (int i = 0; i < mCharacters.size(); i++) {
            mPaint.setColor(i == mChoose ? 0xFF9B1C31 : 0xFF616B81);
            // This is the baseline that centres the glyphs in slice i. ascent is negative, so
            // subtracting the mean of ascent and descent moves the baseline down from the slice
            // centre.
            float y = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mCharacters.get(i), getWidth() / 2f, y, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mCharacters.isEmpty()) {
            return super.onTouchEvent(event);
        }
        // Example: height 520, 26 letters and y = 100 give 100 / 520 * 26 = 5, the sixth letter.
        // Touches far enough outside the bar give indices that the range check below ignores.
        int index = (int) (event.getY() / getHeight() * mCharacters.size());
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(0x00000000);
                mChoose = -1;
                if (mTextDialog != null) {
                    mTextDialog.setVisibility(View.GONE);
                }
                invalidate();
                return true;
            default:
                if (mShowBackground) {
                    setBackgroundColor(0x22000000);
                }
                // Only a change of letter notifies, so sliding within one slice reports it once.
                if (index != mChoose && index >= 0 && index < mCharacters.size()) {
                    mChoose = index;
                    String letter = mCharacters.get(index);
                    if (mTextDialog != null) {
                        mTextDialog.setText(letter);
                        mTextDialog.setVisibility(View.VISIBLE);
                    }
                    if (mListener != null) {
                        mListener.onTouchLetterChanged(letter, index);
                    }
                    invalidate();
                }
                return true;
        }
    }

    public interface OnTouchLetterChangedListener {
        void onTouchLetterChanged(String letter, int index);
    }
}
