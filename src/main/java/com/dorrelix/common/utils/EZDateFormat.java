/*
 * Formats and parses epoch-millisecond times and second counts as text, in the device time zone or
 * in a fixed GMT+8 zone. Each format and parse call gets its formatter from getDateFormat(format,
 * china). That method keeps one SimpleDateFormat per pattern-and-zone key for each thread, so
 * threads never share a formatter. Formatters are built on first use and cleared only by
 * clearCache. Empty or unparseable input gives a null Date or 0 millis instead of an exception.
 */
package com.dorrelix.common.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class EZDateFormat {

    /**
     * Millisecond units, so DAY is 86,400,000.
     */
    public static final long SECOND = 1000;
    public static final long MINUTE = SECOND * 60;
    public static final long HOUR = MINUTE * 60;
    public static final long DAY = HOUR * 24;

    public static enum DurationFormat {
        COLON /* :*/, QUOTES /* '" */, FULL_COLON /* xx:xx */
    }

    /**
     * Keys are the pattern alone, or the pattern plus "|GMT8" for the fixed zone; each value hands
     * every thread its own formatter.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> sDateFormatMap = new ConcurrentHashMap<>();

    public static String format(String format, long time) {
        // Zero and negative times come back as their number text, so 0 gives "0" rather than a
        // 1970 date.
        if (time <= 0) {
            return String.valueOf(time);
        }
        Date date = new Date(time);
        return getDateFormat(format).format(date);
    }

    public static String formatDuration(DurationFormat type, int duration) {
        // Negative counts are clamped to 0. For example, 3725 seconds gives minute 62 and second
        // 5.
        duration = Math.max(duration, 0);

        int minute = 0, second;
        if (duration > 59) {
            minute = duration / 60;
            second = duration % 60;
        } else {
            second = duration;
        }

        switch (type) {
            case COLON:
                // For 3725 seconds, COLON gives "1:02:05" and FULL_COLON gives "01:02:05"; for 45
                // seconds they give "0:45" and "00:45".
                if (minute > 59) {
                    int hour = minute / 60;
                    minute = minute % 60;

                    return String.format(Locale.getDefault(), "%d:%02d:%02d", hour, minute, second);
                }
                return String.format(Locale.getDefault(), "%d:%02d", minute, second);
            case FULL_COLON:
                if (minute > 59) {
                    int hour = minute / 60;
                    minute = minute % 60;

                    return String.format(Locale.getDefault(), "%02d:%02d:%02d", hour, minute, second);
                }
                return String.format(Locale.getDefault(), "%02d:%02d", minute, second);
            case QUOTES:
                // QUOTES never splits out hours, so 3725 gives "62'05\"" and 45 gives "45\"".
                if (minute == 0) {
                    return String.format(Locale.getDefault(), "%d\"", second);
                }
                return String.format(Locale.getDefault(), "%d'%02d\"", minute, second);
        }

        // All three constants return above, and a null type throws at the switch, so this line is
        // not reached.
        return null;
    }

    private static SimpleDateFormat getDateFormat(final String format, final boolean china) {
        String key = format;
        // The suffix keeps a GMT+8 formatter apart from the default-zone one for the same pattern.
        if (china) {
            key += "|GMT8";
        }

        ThreadLocal<SimpleDateFormat> local = sDateFormatMap.get(key);
        if (local == null) {
            local = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale
                            .getDefault());
                    if (china) {
                        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    }
                    return simpleDateFormat;
                }
            };
            sDateFormatMap.put(key, local);
        }
        return local.get();
    }

    public static long parse(String format, String time) {
        Date date = parseDate(format, time);
        // Null, empty or unparseable text all give 0 here.
        return (date == null) ? 0 : date.getTime();
    }

    public static long parseChina(String format, String time) {
        Date date = parseChinaDate(format, time);
        return (date == null) ? 0 : date.getTime();
    }

    public static Date parseChinaDate(String format, String time) {
        // TextUtils.isEmpty is true for both null and "".
        if (!TextUtils.isEmpty(time)) {
            try {
                return getChinaDateFormat(format).parse(time);
            } catch (ParseException e) {
                // nothing to do
            }
        }
        return null;
    }

    public static Date parseDate(String format, String time) {
        if (!TextUtils.isEmpty(time)) {
            try {
                return getDateFormat(format).parse(time);
            } catch (ParseException e) {
                // nothing to do
            }
        }
        return null;
    }


    /**
     * The date must be non-null, and dates at or before the epoch follow the rule of returning the
     * number text.
     */
    public static String format(String format, Date date) {
        return format(format, date.getTime());
    }

    public static String formatChina(String format, long time) {
        if (time <= 0) {
            return String.valueOf(time);
        }
        Date date = new Date(time);
        return getChinaDateFormat(format).format(date);
    }

    public static String formatChina(String format, Date date) {
        return formatChina(format, date.getTime());
    }

    public static String format(String format, Calendar calendar) {
        return format(format, calendar.getTimeInMillis());
    }

    public static String formatChina(String format, Calendar calendar) {
        return formatChina(format, calendar.getTimeInMillis());
    }

    /**
     * The returned formatter belongs to the calling thread and should not be passed to other
     * threads.
     */
    public static SimpleDateFormat getDateFormat(final String format) {
        return getDateFormat(format, false);
    }

    public static void clearCache() {
        // Later calls build new formatters, which pick up the current default Locale.
        sDateFormatMap.clear();
    }

    public static SimpleDateFormat getChinaDateFormat(final String format) {
        return getDateFormat(format, true);
    }
}
