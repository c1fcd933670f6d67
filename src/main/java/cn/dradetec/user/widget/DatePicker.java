/*
 * Builds a date-and-time picker from five wheel views (year, month, day, hour, minute) inflated
 * from a layout, each fed a list of zero-padded labels that carry a unit suffix. init seeds the
 * shared selected* fields from DateUtil's current values, and then each set*List method installs
 * an adapter, selects the position matching its field and registers a listener. Each listener
 * strips the suffix from the chosen label, stores the number and reports all five values to
 * OnDateChangedListener. A year or month change also rebuilds the day wheel to that month's
 * length. dispatchDraw draws two thin lines that frame the centre row.
 */
package cn.dradetec.user.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.dradetec.user.R;
import cn.dradetec.user.app.App;
import cn.dradetec.user.util.DateUtil;
import cn.dradetec.user.util.LogUtil;
import cn.dradetec.user.util.Utils;

import java.util.ArrayList;
import java.util.List;

import org.jaaksi.pickerview.adapter.ArrayWheelAdapter;
import org.jaaksi.pickerview.widget.DefaultCenterDecoration;
import org.jaaksi.pickerview.widget.PickerView;

public class DatePicker extends LinearLayout {

    private PickerView pv_year, pv_month, pv_day, pv_hour, pv_minute;

    /**
     * Each list holds display labels, not numbers, so every selection listener must strip the same
     * suffix that init appended before the label can be parsed back.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();
    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();

    /**
     * These style values are read only by setStyles during init; itemSize is also read in
     * dispatchDraw to space the two frame lines.
     */
    private int visibleItemCount = 5;
    private int itemSize = 40;
    private int centerTextSize = 14;
    private int outTextSize = 14;

    private int lineColor = 0xFFFA1616;
    private int centerColor = 0xFFFA1616;
    private int outColor = 0xFF99A0AE;

    private Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);


    /**
     * These defaults are overwritten in init by the current date and time before any wheel is
     * built.
     */
    private int selectedYear = 2021, selectedMonth = 1, selectedDay = 1, selectedHour = 0, selectedMinute = 0;

    private OnDateChangedListener onDateChangedListener;

    public DatePicker(Context context) {
        super(context);
        init(context);
    }

    public DatePicker(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DatePicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setClipChildren(true);
        setClipToPadding(true);
        LayoutInflater.from(context).inflate(R.layout.layout_date_picker, this);
        pv_year = findViewById(R.id.pv_year);
        pv_month = findViewById(R.id.pv_month);
        pv_day = findViewById(R.id.pv_day);
        pv_hour = findViewById(R.id.pv_hour);
        pv_minute = findViewById(R.id.pv_minute);
        setStyles(pv_year);
        setStyles(pv_month);
        setStyles(pv_day);
        setStyles(pv_hour);
        setStyles(pv_minute);
        linePaint.setColor(lineColor);
        linePaint.setStyle(Paint.Style.FILL);

        // The selected values must be set before the list setup below, because setYearList centres
        // its range on selectedYear and every wheel picks its initial position from these fields.
        selectedYear = DateUtil.getCurrentYear();
        selectedMonth = DateUtil.getCurrentMonth();
        selectedDay = DateUtil.getCurrentDay();
        selectedHour = DateUtil.getCurrentHour();
        selectedMinute = DateUtil.getCurrentMinute();

        LogUtil.e("selectedYear..." + selectedYear + "...selectedMonth..." + selectedMonth + "...selectedDay..." + selectedDay + "...selectedHour..." + selectedHour + "...selectedMinute..." + selectedMinute);

        // Months and days start at 1, so value v sits at position v-1; hours and minutes start at
        // 0, so their position equals the value.
        for (int i = 1; i <= 12; i++) {
            monthList.add(getDoubleText(i, "月"));

        }
        for (int i = 1; i <= 31; i++) {
            dayList.add(getDoubleText(i, "日"));
        }
        for (int i = 0; i <= 23; i++) {
            hourList.add(getDoubleText(i, "时"));
        }
        for (int i = 0; i <= 59; i++) {
            minuteList.add(getDoubleText(i, "分"));
        }
        // By default the year wheel shows five years that end at the current year.
        setYearList(5, false);
        setMonthList();
        setDayList();
        setHourList();
        setMinuteList();
    }

    /**
     * Pads values below 10 with a leading zero, so 5 with the month suffix becomes "05" plus
     * suffix and 12 stays "12" plus suffix.
     */
    private String getDoubleText(int text, String tag) {
        String str = text + tag;
        if (text < 10) str = "0" + text + tag;
        return str;
    }

    /**
     * Remembered so that setYearList() can select the entry holding selectedYear: the last entry
     * for a backward range, the first for a forward range.
     */
    private int yearCount = 5;
    private boolean forward = false;

    /**
     * Builds year labels around the current selectedYear: with 2024 and year=5, backward gives
     * 2020 to 2024 and forward gives 2024 to 2028. A year of 0 or less yields an empty list.
     */
    public void setYearList(int year, boolean forward) {
        yearCount = year;
        this.forward = forward;
        yearList.clear();
        if (!forward) {
            for (int i = selectedYear - year + 1; i <= selectedYear; i++) {
                yearList.add(i + "年");
            }
        } else {
            for (int i = selectedYear; i < selectedYear + year; i++) {
                yearList.add(i + "年");
            }
        }
        setYearList();
    }

    private void setYearList() {
        // A year change can alter February's length, so the day wheel is rebuilt before the
        // listener is notified.
        pv_year.setOnSelectedListener((view, position) -> {
            selectedYear = Utils.toInt(yearList.get(position).replace("年", ""));
            setDayList();
            if (onDateChangedListener != null) {
                onDateChangedListener.onDateChanged(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
            }
        });
        pv_year.setAdapter(new ArrayWheelAdapter(yearList));
        pv_year.setSelectedPosition(forward ? 0 : yearCount - 1);
    }

    private void setMonthList() {
        // A month change rebuilds the day wheel so that its length and the clamped day match the
        // new month.
        pv_month.setOnSelectedListener((view, position) -> {
            selectedMonth = Utils.toInt(monthList.get(position).replace("月", ""));
            setDayList();
            if (onDateChangedListener != null) {
                onDateChangedListener.onDateChanged(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
            }
        });
        pv_month.setAdapter(new ArrayWheelAdapter(monthList));
        pv_month.setSelectedPosition(selectedMonth - 1);
    }

    /**
     * Called at init and after every year or month change. Each call installs a new adapter and
     * re-registers the listener.
     */
    private void setDayList() {
        pv_day.setOnSelectedListener((view, position) -> {
            selectedDay = Utils.toInt(dayList.get(position).replace("日", ""));
            if (onDateChangedListener != null) {
                onDateChangedListener.onDateChanged(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
            }
        });
        // The adapter shows a prefix of the 31 day labels, so days must be between 1 and 31. If
        // DateUtil returns 29, labels 01 to 29 are shown.
        int days = DateUtil.getDaysOfMonth(selectedYear, selectedMonth);
        LogUtil.e("selectedYear..." + selectedYear + "...selectedMonth..." + selectedMonth + "...daysOfMonth..." + days);
        pv_day.setAdapter(new ArrayWheelAdapter(dayList.subList(0, days)));
        // Clamps the day when the new month is shorter. With day 31 and a month of 30 days,
        // position 29 (day 30) is selected. selectedDay itself is clamped to 30 as well.
        int position = selectedDay - 1;
        if (position >= days) position = days - 1;
        selectedDay = position + 1;
        pv_day.setSelectedPosition(position);
    }

    private void setHourList() {
        pv_hour.setOnSelectedListener((view, position) -> {
            selectedHour = Utils.toInt(hourList.get(position).replace("时", ""));
            if (onDateChangedListener != null) {
                onDateChangedListener.onDateChanged(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
            }
        });
        pv_hour.setAdapter(new ArrayWheelAdapter(hourList));
        // hourList starts at 0, so the hour value is used directly as its position; the same holds
        // for minutes below.
        pv_hour.setSelectedPosition(selectedHour);
    }

    private void setMinuteList() {
        pv_minute.setOnSelectedListener((view, position) -> {
            selectedMinute = Utils.toInt(minuteList.get(position).replace("分", ""));
            if (onDateChangedListener != null) {
                onDateChangedListener.onDateChanged(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
            }
        });
        pv_minute.setAdapter(new ArrayWheelAdapter(minuteList));
        pv_minute.setSelectedPosition(selectedMinute);
    }

    /**
     * Applies the shared size, colour and text settings. The library's centre lines are made
     * transparent because this widget draws its own lines in dispatchDraw.
     */
    private void setStyles(PickerView pickerView) {
        pickerView.setVisibleItemCount(visibleItemCount);
        pickerView.setColor(centerColor, outColor);
        pickerView.setTextSize(outTextSize, centerTextSize);
        pickerView.setItemSize(itemSize);
        DefaultCenterDecoration decoration = new DefaultCenterDecoration(getContext());
        decoration.setLineColor(Color.TRANSPARENT);
        pickerView.setCenterDecoration(decoration);
    }

    /**
     * Pushes the current selection to the listener without any wheel having moved.
     */
    public void setDateChanged() {
        if (onDateChangedListener != null) {
            onDateChangedListener.onDateChanged(selectedYear, selectedMonth, selectedDay, selectedHour, selectedMinute);
        }
    }

    /**
     * Hiding a wheel does not change its stored value, so the listener still receives the hidden
     * day, hour or minute.
     */
    public void setDayVisibility(int visibility) {
        if (pv_day.getVisibility() != visibility) {
            pv_day.setVisibility(visibility);
        }
    }

    public void setHourVisibility(int visibility) {
        if (pv_hour.getVisibility() != visibility) {
            pv_hour.setVisibility(visibility);
        }
    }

    public void setMinuteVisibility(int visibility) {
        if (pv_minute.getVisibility() != visibility) {
            pv_minute.setVisibility(visibility);
        }
    }

    /**
     * Registering fires the listener at once, so the caller gets the initial selection without
     * waiting for a scroll.
     */
    public void setOnDateChangedListener(OnDateChangedListener onDateChangedListener) {
        this.onDateChangedListener = onDateChangedListener;
        setDateChanged();
    }

    /**
     * Only the paint changes; invalidate makes dispatchDraw repaint the frame lines with it.
     */
    public void setLineColor(int lineColor) {
        linePaint.setColor(lineColor);
        invalidate();
    }

    public void setColor(int centerColor, int outColor) {
        pv_year.setColor(centerColor, outColor);
        pv_month.setColor(centerColor, outColor);
        pv_day.setColor(centerColor, outColor);
        pv_hour.setColor(centerColor, outColor);
        pv_minute.setColor(centerColor, outColor);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int width = getWidth(), height = getHeight();
        // Nothing can be drawn before layout has given the view a size.
        if (height <= 0 || width <= 0) return;
        float mWidth = width * 0.5f;
        float mHeight = height / 2;
        float ih = itemSize * App.DENSITY * 0.5f;
        float lh = App.DENSITY * 0.5f;

        canvas.drawRect(0, (int) (mHeight - ih), mWidth * 2, (int) (mHeight - ih) + lh, linePaint);
        canvas.drawRect(0, (int) (mHeight + ih) - lh, mWidth * 2, (int) (mHeight + ih), linePaint);

    }

    /**
     * Month and day values are 1-based and hour and minute values are 0-based, because each comes
     * from parsing its label.
     */
    public interface OnDateChangedListener {

        /**
         * @param year        年份
         * @param month       月份
         * @param dayOfMonth  日
         * @param hourOfDay   时
         * @param minuteOfDay 分
         */
        void onDateChanged(int year, int month, int dayOfMonth, int hourOfDay, int minuteOfDay);
    }
}
