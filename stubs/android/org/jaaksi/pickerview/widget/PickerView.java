// Stand-in for the PickerView library (org.jaaksi.pickerview): only what this app calls.
package org.jaaksi.pickerview.widget;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import org.jaaksi.pickerview.adapter.ArrayWheelAdapter;

/**
 * A wheel: visibleItemCount rows of itemSize dp, the selected item in the middle row drawn in the
 * centre colour and size, the others in the outer ones. Dragging turns it; on release it settles
 * on the nearest item and reports it to the OnSelectedListener (setSelectedPosition does not).
 */
public class PickerView extends View {

    public interface OnSelectedListener {
        void onSelected(PickerView pickerView, int position);
    }

    private ArrayWheelAdapter<?> adapter;
    private OnSelectedListener onSelectedListener;
    private DefaultCenterDecoration centerDecoration;
    private int visibleItemCount = 5;
    private int itemSizeDp = 40;
    private int centerColor = 0xFF333333;
    private int outColor = 0xFF999999;
    private int outTextSizeDp = 14;
    private int centerTextSizeDp = 16;

    private int selectedPosition;
    /** How far the wheel is dragged from the selected item, in px (positive: down). */
    private float offset;
    private float lastY;
    private int positionAtDown;
    private ValueAnimator settleAnimator;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public PickerView(Context context) {
        this(context, null);
    }

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        int size = adapter == null ? 0 : adapter.getItemSize();
        if (selectedPosition >= size) {
            selectedPosition = Math.max(0, size - 1);
        }
        offset = 0;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.onSelectedListener = listener;
    }

    public void setSelectedPosition(int position) {
        int size = adapter == null ? 0 : adapter.getItemSize();
        selectedPosition = Math.max(0, Math.min(position, size - 1));
        offset = 0;
        invalidate();
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    /** Height of one row, in dp. */
    public void setItemSize(int itemSizeDp) {
        this.itemSizeDp = itemSizeDp;
        requestLayout();
    }

    public void setColor(int centerColor, int outColor) {
        this.centerColor = centerColor;
        this.outColor = outColor;
        invalidate();
    }

    /** Text sizes in dp: the other rows, the centre row. */
    public void setTextSize(int outTextSizeDp, int centerTextSizeDp) {
        this.outTextSizeDp = outTextSizeDp;
        this.centerTextSizeDp = centerTextSizeDp;
        invalidate();
    }

    public void setCenterDecoration(DefaultCenterDecoration decoration) {
        this.centerDecoration = decoration;
        invalidate();
    }

    private float itemHeight() {
        return itemSizeDp * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleItemCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        if (centerDecoration != null) {
            centerDecoration.drawIndicator(this, canvas, 0, (int) (centerY - itemHeight / 2),
                    getWidth(), (int) (centerY + itemHeight / 2));
        }
        int size = adapter == null ? 0 : adapter.getItemSize();
        int half = visibleItemCount / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int position = selectedPosition + i;
            if (position < 0 || position >= size) {
                continue;
            }
            float rowCenter = centerY + i * itemHeight + offset;
            boolean center = Math.abs(rowCenter - centerY) < itemHeight / 2;
            paint.setColor(center ? centerColor : outColor);
            paint.setTextSize((center ? centerTextSizeDp : outTextSizeDp) * density);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(adapter.getText(position), centerX, rowCenter - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int size = adapter == null ? 0 : adapter.getItemSize();
        if (size == 0) {
            return false;
        }
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                lastY = event.getY();
                positionAtDown = selectedPosition;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Rows that pass the middle become the selected one.
                while (offset > itemHeight / 2 && selectedPosition > 0) {
                    selectedPosition--;
                    offset -= itemHeight;
                }
                while (offset < -itemHeight / 2 && selectedPosition < size - 1) {
                    selectedPosition++;
                    offset += itemHeight;
                }
                offset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, offset));
                invalidate();
                return true;
            // Release only settles on the nearest row; the library's wheel also flings on a fast
            // release, which this stub does not.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void settle() {
        settleAnimator = ValueAnimator.ofFloat(offset, 0f);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(animation -> {
            offset = (float) animation.getAnimatedValue();
            invalidate();
        });
        settleAnimator.start();
        if (selectedPosition != positionAtDown && onSelectedListener != null) {
            onSelectedListener.onSelected(this, selectedPosition);
        }
    }
}
