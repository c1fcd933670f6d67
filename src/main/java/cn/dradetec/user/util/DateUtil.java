/*
 * Two groups of static helpers. The calendar helpers read the current time, or build a cleared
 * Calendar for a year and a 1-based month. The formatters turn server seconds, or text in
 * DEFAULT_PATTERN, into another pattern; on a bad number or unparseable text they return an empty
 * or the original string. All use the default time zone and locale.
 */
package cn.dradetec.user.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Dates of the calendar and times sent by the server (Unix seconds).
 */
public class DateUtil {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 1 to 12.
     */
    public static int getCurrentMonth() {
        // Calendar.MONTH counts from 0, hence the + 1.
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    public static int getCurrentDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * Day of the week of the date (month 1 to 12): 0 for Sunday to 6 for Saturday.
     */
    public static int getDayOfWeek(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields so only the given date counts; month - 1 converts to
        // Calendar's 0-based month.
        calendar.clear();
        calendar.set(year, month - 1, day);
        // Calendar's DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 gives 0 to 6.
        return calendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Number of days of the month (1 to 12).
     */
    public static int getDaysOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // getActualMaximum accounts for leap years, giving 29 or 28 for month 2.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * A remaining time in milliseconds as "HH:mm:ss".
     */
    public static String getTime(long millis) {
        long seconds = Math.max(millis, 0) / 1000;
        // Example: 3725000 ms is 3725 s, printed 01:02:05. Hours do not wrap, so 90000 s prints
        // 25:00:00, and negative input prints 00:00:00.
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    public static String timeStamp2Date(String seconds) {
        return timeStamp2Date(seconds, DEFAULT_PATTERN);
    }

    /**
     * Unix seconds in the pattern (the default one when empty); "" when not a number.
     */
    public static String timeStamp2Date(String seconds, String pattern) {
        if (seconds == null || seconds.trim().isEmpty()) {
            return "";
        }
        if (pattern == null || pattern.isEmpty()) {
            pattern = DEFAULT_PATTERN;
        }
        try {
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe;
            // seconds are scaled to milliseconds for Date.
            return new SimpleDateFormat(pattern).format(new Date(Long.parseLong(seconds.trim()) * 1000L));
        } catch (NumberFormatException e) {
            return "";
        }
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" date in another pattern; the text itself when it is not such a date.
     */
    public static String formatDate(String date, String pattern) {
        if (date == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern).format(new SimpleDateFormat(DEFAULT_PATTERN).parse(date));
        } catch (ParseException e) {
            // The input comes back unchanged when it does not start with a date in
            // DEFAULT_PATTERN.
            return date;
        }
    }
}
