package com.fendara.heartoflistening.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * The seven days from today on, in the forms the booking screens show and send, and the reading of
 * a server work date ("yyyy-MM-dd") for display.
 */
public class DateUtils {
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /** The day names of the seven days, e.g. "周三". */
    public static List<String> get7week() {
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            days.add(WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return days;
    }

    /** The seven days as "MM-dd", for display. */
    public static List<String> get7date1() {
        return sevenDays("MM-dd");
    }

    /** The seven days as "yyyy-MM-dd", the form of the server's workDate. */
    public static List<String> get7date2() {
        return sevenDays("yyyy-MM-dd");
    }

    /** The seven days as "yyyy年MM月dd日", the order date shown on confirmation. */
    public static List<String> get7date3() {
        return sevenDays("yyyy年MM月dd日");
    }

    /**
     * A "yyyy-MM-dd" date as "yyyy年MM月dd日" (the form of get7date3); other text comes back
     * unchanged.
     */
    public static String strToDateLong(String date) {
        if (date == null) {
            return "";
        }
        try {
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(in.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    private static List<String> sevenDays(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        List<String> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            days.add(format.format(calendar.getTime()));
            calendar.add(Calendar.DAY_OF_YEAR, 1);
        }
        return days;
    }
}
