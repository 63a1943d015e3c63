/*
 * Converts between date strings, millisecond values and second counts using fixed patterns in the
 * default time zone. format is the shared path for API dates and accepts either a long numeric
 * string or a string that starts with "yyyy-MM-dd".
 */
package com.selvevan.clientForLease.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils {

    /** 秒级时间戳 */
    public static long getSecondTimeStamp(Date date) {
        // Integer division drops the sub-second milliseconds.
        return date.getTime() / 1000;
    }

    /** "yyyy-MM-dd"（可带时间）→ 毫秒 */
    public static long getStringToDate(String time) {
        try {
            // parse reads only the leading "yyyy-MM-dd" and ignores any trailing time, so the
            // result is midnight of that day. Input it cannot parse yields 0.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(time.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** 毫秒 → "yyyy-MM-dd" */
    public static String getDateToString(long time) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }

    /** 接口日期（"yyyy-MM-dd HH:mm:ss" 或毫秒）→ "yyyy-MM-dd" */
    public static String getStrToDate(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /** 接口日期（"yyyy-MM-dd HH:mm:ss" 或毫秒）→ "yyyy.MM.dd" */
    public static String date1(String time) {
        return format(time, "yyyy.MM.dd");
    }

    /** 秒数 → "HH:mm:ss" */
    public static String getSecondString(String seconds) {
        long s = Long.parseLong(seconds);
        // Hours do not wrap at 24: 3725 gives "01:02:05" and 90000 gives "25:00:00".
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }

    private static String format(String time, String pattern) {
        if (StringTools.isEmpty(time)) {
            return "";
        }
        // A string of ten or more digits is taken as milliseconds. Anything else goes through
        // getStringToDate, so a string it cannot parse formats millisecond 0.
        long millis = time.trim().matches("\\d{10,}") ? Long.parseLong(time.trim()) : getStringToDate(time);
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
