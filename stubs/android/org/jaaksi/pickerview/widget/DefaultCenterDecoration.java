// Stand-in for the PickerView library (org.jaaksi.pickerview): only what this app calls.
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/** Two lines above and below a wheel's centre item. */
public class DefaultCenterDecoration {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float lineWidth;

    public DefaultCenterDecoration(Context context) {
        lineWidth = context.getResources().getDisplayMetrics().density;
        paint.setColor(0xFFE5E5E5);
        paint.setStyle(Paint.Style.FILL);
    }

    public DefaultCenterDecoration setLineColor(int color) {
        paint.setColor(color);
        return this;
    }

    /** Draws around the centre item, whose box is left, top, right, bottom. */
    public void drawIndicator(PickerView pickerView, Canvas canvas, int left, int top, int right, int bottom) {
        canvas.drawRect(left, top, right, top + lineWidth, paint);
        canvas.drawRect(left, bottom - lineWidth, right, bottom, paint);
    }
}
