package com.fendara.heartoflistening.utils;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and comparison. The Object parameters take what the beans carry: a Date, a
 * number of milliseconds (Long or a digit string), or a date string such as
 * "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" (also with '/' or a 'T').
 * Formatting null gives "", and a string that cannot be read is shown as it is.
 */
public class DateUtil {
    private static final String[] PATTERNS = {
            "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd",
            "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd HH:mm", "yyyy/MM/dd"
    };

    /** "yyyy-MM-dd HH:mm". */
    public static String formatDatetime(Object date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** The current time as "yyyy-MM-dd HH:mm:ss". */
    public static String currentDatetime1() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** "yyyy-MM-dd HH:mm". */
    public static String date2Str(Object date) {
        return format(date, "yyyy-MM-dd HH:mm");
    }

    /** The date in the given SimpleDateFormat pattern. */
    public static String date2Str(Object date, String pattern) {
        return format(date, pattern);
    }

    /** "yyyy-MM-dd". */
    public static String formatDate(Object date) {
        return format(date, "yyyy-MM-dd");
    }

    /** "yyyyMMdd", a day number such as 20240131. */
    public static String formatDate1(Object date) {
        return format(date, "yyyyMMdd");
    }

    /** "yyyy年MM月dd日". */
    public static String formatDate2(Object date) {
        return format(date, "yyyy年MM月dd日");
    }

    /** The string read as a date, or null when it cannot be read. */
    public static Date str2Date(String date) {
        try {
            return toDate(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The clock time "HH:mm" the given hours after start, e.g. 23:30 and 2 hours give "01:30". */
    public static String endTime(Date start, int hours) {
        return format(new Date(start.getTime() + hours * 3600000L), "HH:mm");
    }

    /** True when the date falls on the current day; false too when it cannot be read. */
    public static boolean isToday(String date) {
        try {
            return isDaysAgo(toDate(date), 0);
        } catch (ParseException e) {
            return false;
        }
    }

    /** True when the date falls on the day before the current day. */
    public static boolean isYesterday(String date) throws ParseException {
        return isDaysAgo(toDate(date), 1);
    }

    /**
     * Whole minutes from start to end (negative when end is earlier), or 0 when either cannot be
     * read.
     */
    public static long getGapMinutes2(Object start, Object end) {
        try {
            return (toDate(end).getTime() - toDate(start).getTime()) / 60000;
        } catch (ParseException e) {
            return 0;
        }
    }

    private static String format(Object date, String pattern) {
        if (date == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).format(toDate(date));
        } catch (ParseException e) {
            return date.toString();
        }
    }

    /** True when the date falls on the day that was daysAgo days before today. */
    static boolean isDaysAgo(Date date, int daysAgo) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_YEAR, -daysAgo);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
    }

    /** Reads a Date, a number of millis or a date string; throws when it cannot. */
    static Date toDate(Object value) throws ParseException {
        if (value instanceof Date) {
            return (Date) value;
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        if (value == null) {
            throw new ParseException("null date", 0);
        }
        String text = value.toString().trim();
        if (!text.isEmpty() && text.matches("\\d{9,}")) {
            return new Date(Long.parseLong(text));
        }
        for (String pattern : PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            ParsePosition position = new ParsePosition(0);
            Date date = format.parse(text, position);
            if (date != null && position.getIndex() == text.length()) {
                return date;
            }
        }
        throw new ParseException("Unparseable date: " + text, 0);
    }
}
