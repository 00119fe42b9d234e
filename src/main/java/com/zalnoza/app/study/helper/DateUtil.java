/*
 * Formats durations given in seconds or milliseconds and reformats date strings. Each call builds
 * its own SimpleDateFormat or Calendar, so no formatter is shared between calls or threads.
 */
package com.zalnoza.app.study.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期、时长格式化
 */
public final class DateUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    /**
     * 秒数转播放时长：59 → 00:59，3725 → 01:02:05
     */
    public static String getTime(int seconds) {
        // Hours have no upper cap, so 360000 seconds prints 100:00:00.
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.ROOT, "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.ROOT, "%02d:%02d", m, s);
    }

    /**
     * 毫秒数转时分秒：90000 → 00:01:30
     */
    public static String transformTimeToHms(long millis) {
        // Milliseconds are truncated to whole seconds and hours do not wrap at 24: 90061999 ms
        // gives 25:01:01.
        long seconds = millis / 1000;
        return String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * 秒数转中文时长：750 → 12分30秒，3725 → 1小时2分5秒
     */
    public static String getFormatTime(int seconds) {
        int h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        // Once hours are present the minutes are always printed, so 3605 seconds gives 1小时0分5秒.
        // Seconds always appear, so 0 gives 0秒.
        return (h > 0 ? h + "小时" : "") + (h > 0 || m > 0 ? m + "分" : "") + s + "秒";
    }

    /**
     * 日期字符串换格式，解析失败时原样返回
     */
    public static String formatDateStr(String dateStr, String fromPattern, String toPattern) {
        Date date = stringToDate(fromPattern, dateStr);
        // A null or unparsable input is returned unchanged, which can mean null is returned.
        return date == null ? dateStr : new SimpleDateFormat(toPattern, Locale.CHINA).format(date);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 格式的时间转为 pattern 格式
     */
    public static String dataFormat(String dateStr, String pattern) {
        return formatDateStr(dateStr, "yyyy-MM-dd HH:mm:ss", pattern);
    }

    /**
     * 按 pattern 解析日期，失败返回 null
     */
    public static Date stringToDate(String pattern, String dateStr) {
        if (dateStr == null) return null;
        try {
            // The formatter is lenient by default, and parse reads from the start of the text. So
            // 2024-02-30 becomes March 1, and trailing text is ignored.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(dateStr);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 当前时刻 HH:mm:ss
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 当天日期 yyyy-MM-dd
     */
    public static String getCurrentTimeWithoutHour() {
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(new Date());
    }

    /**
     * 某月第一天 yyyy-MM-dd，month 从 1 开始
     */
    public static String getFirstDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear resets the time fields so the result is midnight. Calendar months start at 0,
        // hence month - 1. An out-of-range month rolls over, so (2024, 13) gives 2025-01-01.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * 某月最后一天 yyyy-MM-dd，month 从 1 开始
     */
    public static String getLastDayOfMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // The day is set only after the month is fixed, so getActualMaximum sees the right month:
        // (2024, 2) gives 2024-02-29.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(calendar.getTime());
    }
}
