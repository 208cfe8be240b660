/*
 * Scans free text for Unix time stamps and formats each plausible one as a local date and time for
 * display. extractDateTimeInfo joins every match that passes the range check, one per line, into a
 * DateTimeInfo and sets hasTimeStamp only when at least one match was kept.
 */
package com.ys7.sdk.devops.log.display.detail;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds a Unix time stamp in text: a number of 13 digits (milliseconds) or 10 digits (seconds)
 * standing alone, between 2000 and 2100.
 */
public class DateTimeHelper {

    /**
     * The lookarounds reject digits that are part of a longer run, so an 11- or 12-digit number
     * matches nothing at all.
     */
    public static final Pattern TIME_STAMP = Pattern.compile("(?<!\\d)(\\d{13}|\\d{10})(?!\\d)");
    public static final long MIN_TIME = 946684800000L;
    public static final long MAX_TIME = 4102444800000L;

    public static class DateTimeInfo {
        public boolean hasTimeStamp;
        /** Each time stamp found, with its local date and time. */
        public String dateTimeStr;
    }

    public static DateTimeInfo extractDateTimeInfo(String text) {
        DateTimeInfo info = new DateTimeInfo();
        if (text == null) {
            return info;
        }
        // A new formatter is made on each call and uses the device's default time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        StringBuilder builder = new StringBuilder();
        Matcher matcher = TIME_STAMP.matcher(text);
        while (matcher.find()) {
            String number = matcher.group(1);
            long time = Long.parseLong(number);
            // Ten digits are read as seconds, so 1600000000 becomes 1600000000000 ms before the
            // range check.
            if (number.length() == 10) {
                time *= 1000;
            }
            // Numbers that are only shaped like time stamps, such as a 10-digit phone-like value
            // outside the range, are skipped silently.
            if (time < MIN_TIME || time > MAX_TIME) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append('\n');
            }
            builder.append(number).append(" = ").append(format.format(new Date(time)));
        }
        if (builder.length() > 0) {
            info.hasTimeStamp = true;
            info.dateTimeStr = builder.toString();
        }
        return info;
    }
}
