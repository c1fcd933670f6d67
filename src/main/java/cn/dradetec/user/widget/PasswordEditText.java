/*
 * Shows numeric password input as a row of password_length rounded boxes drawn over an EditText
 * whose own text, cursor and background are hidden. onTextChanged records the text length and
 * redraws. onDraw fits the boxes to the view and fills one box per entered character, with a dot
 * or, when passwordVisible is set, the digit itself. The finish listener fires each time the text
 * reaches the full length.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;

public class PasswordEditText extends AppCompatEditText {
    private Paint mPasswordPaint;
    private Paint mRectPaint;
    private OnInputFinishListener mOnInputFinishListener;
    /**
     * Length of the current text, set in onTextChanged; it bounds the loop that draws characters.
     */
    private int mInputLength;
    private final int MIN_SPACING = (int) (5 * App.DENSITY);
    private final int STROKE_WIDTH = (int) (0.5f * App.DENSITY);
    /**
     * Number of boxes; onDraw divides by it, so it must stay above zero.
     */
    private int password_length = 6;
    private boolean passwordVisible = false;

    public PasswordEditText(Context context) {
        super(context);
        init(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mRectPaint.setStyle(Paint.Style.STROKE);
        mRectPaint.setStrokeWidth(STROKE_WIDTH);
        mRectPaint.setColor(getResources().getColor(R.color.text_sub2));

        mPasswordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPasswordPaint.setColor(Color.BLACK);
        mPasswordPaint.setStyle(Paint.Style.FILL);
        mPasswordPaint.setFakeBoldText(true);
        mPasswordPaint.setTextAlign(Paint.Align.CENTER);

        // Keeps the text no longer than the box count, so onDraw's charAt stays within the boxes.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(password_length)});

        setBackground(null);

        // A text size of zero hides the EditText's own glyphs; onDraw draws the characters itself.
        setTextSize(0);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
    }

    public void setPasswordVisible(boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
        invalidate();
    }

    public void setPasswordLength(int passwordLength) {
        this.password_length = passwordLength;
        // Replaces every input filter with a length filter of the new size.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(password_length)});
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();

        // Skips drawing until the view has a size, because the box math divides space by the box
        // count.
        if (width <= 0 || height <= 0) {
            return;
        }

        // First tries square boxes as tall as the view, sharing the leftover width among
        // password_length + 1 gaps. For example, width 1000, height 100 and 6 boxes give (1000 -
        // 600) / 7 = 57.
        int rectSpacing = (width - height * password_length) / (password_length + 1);

        int rectWidth;

        // When square boxes don't fit, spacing drops to MIN_SPACING and the boxes narrow. For
        // example, width 600, height 100 and a spacing of 15 give (600 - 7*15) / 6 = 82.
        if (password_length * height >= width || rectSpacing < MIN_SPACING) {

            rectSpacing = MIN_SPACING;
            rectWidth = (width - (password_length + 1) * rectSpacing) / password_length;
        } else {
            rectWidth = height;
        }

        // Used both as the box corner radius and as the dot radius.
        int circleRadius = rectWidth / 8;

        float baseX = 0;

        if (passwordVisible) {
            mPasswordPaint.setTextSize(rectWidth / 2f);
            Paint.FontMetrics fontMetrics = mPasswordPaint.getFontMetrics();
            // Despite its name, this is a vertical offset from the box center to the text
            // baseline, so the digit is centered vertically.
            baseX = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        }

        for (int i = 0; i < password_length; i++) {
            int left = rectSpacing + (rectWidth + rectSpacing) * i;
            // Boxes are rectWidth tall and start at the top, so they stay square even when the
            // view is taller.
            canvas.drawRoundRect(left, STROKE_WIDTH, left + rectWidth, rectWidth - STROKE_WIDTH, circleRadius, circleRadius, mRectPaint);
        }

        String text = getText().toString();

        for (int i = 0; i < mInputLength; i++) {
            // Horizontal center of box i, matching the left edges used in the box loop above.
            int x = rectWidth / 2 + rectSpacing + (i * (rectWidth + rectSpacing));
            int y = rectWidth / 2;

            if (passwordVisible) {
                canvas.drawText(String.valueOf(text.charAt(i)), x, y + baseX, mPasswordPaint);
            } else {
                canvas.drawCircle(x, y, circleRadius, mPasswordPaint);
            }
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        mInputLength = text.toString().length();
        invalidate();
        // Fires on every text change that leaves the text at full length, not only the first one.
        if (mInputLength == password_length && mOnInputFinishListener != null) {
            mOnInputFinishListener.onInputFinish(text.toString());
        }
    }

    /**
     * Passing null stops the finish callback.
     */
    public void setOnInputFinishListener(OnInputFinishListener onInputFinishListener) {
        this.mOnInputFinishListener = onInputFinishListener;
    }

    public interface OnInputFinishListener {
        void onInputFinish(String password);
    }
}
