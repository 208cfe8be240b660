/*
 * Converts between Date, milliseconds and strings with SimpleDateFormat, mostly in the "yyyy-MM-dd
 * HH:mm:ss" pattern, and compares calendar days. Parsing goes through parseStringToDate, whose
 * null result each caller turns into its own fallback: the original string or 0. Formatting a null
 * Date gives an empty string.
 */
package com.videogo.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间的格式化、解析与比较
 */
public class DateTimeUtil {
    private static final String TAG = "DateTimeUtil";

    /** 服务器及本地存储使用的时间格式 */
    private static final String TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";

    /** 14 位紧凑时间格式 */
    private static final String TIME_FORMAT_14 = "yyyyMMddHHmmss";

    public static String getNowTime(String format) {
        return formatDateToString(new Date(), format);
    }

    public static String formatDateToString(Date date, String format) {
        if (date == null) {
            return "";
        }
        // A new SimpleDateFormat per call, so no formatter is shared between threads; the default
        // locale decides how month and day names are written.
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    /** 以中国格式（中文环境）输出 */
    public static String formatDateToStringChina(Date date, String format) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 把 yyyy-MM-dd HH:mm:ss 的时间串换成 format 格式；解析失败返回原串
     */
    public static String formatDateToString(String time, String format) {
        return formatDateToString(time, TIME_FORMAT, format);
    }

    /**
     * 把 fromFormat 格式的时间串换成 toFormat 格式；解析失败返回原串
     */
    public static String formatDateToString(String time, String fromFormat, String toFormat) {
        Date date = parseStringToDate(time, fromFormat);
        // E.g. "abc" fails to parse and comes back unchanged.
        return date == null ? time : formatDateToString(date, toFormat);
    }

    /** 解析失败返回 null */
    public static Date parseStringToDate(String time, String format) {
        // Null or empty text returns null without logging.
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            // parse reads from the start of the text and may stop before its end, so trailing
            // characters do not always cause a failure.
            return new SimpleDateFormat(format, Locale.getDefault()).parse(time);
        } catch (ParseException e) {
            LogUtil.errorLog(TAG, "parse fail: " + time + " " + format);
            return null;
        }
    }

    /** yyyy-MM-dd HH:mm:ss 的时间串转毫秒；解析失败返回 0 */
    public static long formatStringToLong(String time) {
        Date date = parseStringToDate(time, TIME_FORMAT);
        return date == null ? 0 : date.getTime();
    }

    /** 毫秒转 yyyy-MM-dd HH:mm:ss */
    public static String formatTimeToYMDHMS(long time) {
        // formatTimeStamp below produces the same text for the same input.
        return formatDateToString(new Date(time), TIME_FORMAT);
    }

    /** 毫秒转 yyyy-MM-dd HH:mm:ss 的时间戳串 */
    public static String formatTimeStamp(long time) {
        return formatDateToString(new Date(time), TIME_FORMAT);
    }

    /**
     * 取时间串的前 14 位（yyyyMMddHHmmss）转毫秒；不足 14 位或解析失败返回 0
     */
    public static long get14TimeInMillis(String time) {
        // Anything after the 14th character is dropped, e.g. a 17-character string is parsed from
        // its first 14; a 12-character one gives 0.
        if (time == null || time.length() < 14) {
            return 0;
        }
        Date date = parseStringToDate(time.substring(0, 14), TIME_FORMAT_14);
        return date == null ? 0 : date.getTime();
    }

    /**
     * 取时间串的前 19 位（yyyy-MM-dd HH:mm:ss）转毫秒；不足 19 位或解析失败返回 0
     */
    public static long get19TimeInMillis(String time) {
        if (time == null || time.length() < 19) {
            return 0;
        }
        Date date = parseStringToDate(time.substring(0, 19), TIME_FORMAT);
        return date == null ? 0 : date.getTime();
    }

    /**
     * 毫秒转 Calendar
     */
    public static Calendar timestampCalendar(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return calendar;
    }

    public static boolean isSameDate(Calendar c1, Calendar c2) {
        if (c1 == null || c2 == null) {
            return false;
        }
        // Same calendar day means same year and same day of year, each read in its own calendar's
        // time zone.
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
                && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isSameDate(Date d1, Date d2) {
        if (d1 == null || d2 == null) {
            return false;
        }
        Calendar c1 = Calendar.getInstance();
        c1.setTime(d1);
        Calendar c2 = Calendar.getInstance();
        c2.setTime(d2);
        return isSameDate(c1, c2);
    }

    public static boolean isToday(long time) {
        // Calendar.getInstance gives the current moment in the default time zone and locale.
        return isSameDate(timestampCalendar(time), Calendar.getInstance());
    }

    /**
     * 两个日期相差的自然日数（按日历日，不按 24 小时），later 在前时为负
     */
    public static int differentDays(Calendar earlier, Calendar later) {
        // Clones so the callers' calendars keep their times.
        Calendar c1 = (Calendar) earlier.clone();
        Calendar c2 = (Calendar) later.clone();
        for (Calendar c : new Calendar[]{c1, c2}) {
            // Moving both to noon removes the time of day, and rounding absorbs days of 23 or 25
            // hours at daylight-saving changes; e.g. 23:00 on one day and 01:00 on the next both
            // become noon, giving 1, not 0.
            c.set(Calendar.HOUR_OF_DAY, 12);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
        }
        return (int) Math.round((c2.getTimeInMillis() - c1.getTimeInMillis()) / 86400000.0);
    }
}
