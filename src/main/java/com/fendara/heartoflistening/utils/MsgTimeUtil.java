package com.fendara.heartoflistening.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Message times in the short style of chat lists.
 */
public class MsgTimeUtil {

    /**
     * Today: "HH:mm". Yesterday: "昨天", this year: "M月d日", earlier: "yyyy年M月d日", each
     * followed by " HH:mm" when mustIncludeTime is set. The time is read as DateUtil reads it;
     * null gives "" and an unreadable value is shown as it is.
     */
    public static String getTimeStringAutoShort2(Object time, boolean mustIncludeTime) {
        if (time == null) {
            return "";
        }
        Date date;
        try {
            date = DateUtil.toDate(time);
        } catch (ParseException e) {
            return time.toString();
        }
        String clock = new SimpleDateFormat("HH:mm", Locale.CHINA).format(date);
        if (DateUtil.isDaysAgo(date, 0)) {
            return clock;
        }
        String day;
        if (DateUtil.isDaysAgo(date, 1)) {
            day = "昨天";
        } else {
            Calendar calendar = Calendar.getInstance();
            int thisYear = calendar.get(Calendar.YEAR);
            calendar.setTime(date);
            String pattern = calendar.get(Calendar.YEAR) == thisYear ? "M月d日" : "yyyy年M月d日";
            day = new SimpleDateFormat(pattern, Locale.CHINA).format(date);
        }
        return mustIncludeTime ? day + " " + clock : day;
    }
}
