/*
 * Supplies the earliest date the playback calendar allows, by parsing the fixed MIN_DATE string
 * with the DATE_FORMAT pattern.
 */
package com.videogo.playbackcomponent.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Description：EZ视频最小时间类
 */
public class CalendarUtils {
    public static final String DATE_FORMAT = "yyyy/MM/dd";
    public static final String MIN_DATE = "2016/01/01";

    /**
     * 获取固定的最小时间
     */
    public static Date getMinCalendar() {
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault());
        try {
            return format.parse(MIN_DATE);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only when parsing fails; the current time then becomes the minimum, so no
        // earlier day could be picked.
        return new Date();
    }

}
