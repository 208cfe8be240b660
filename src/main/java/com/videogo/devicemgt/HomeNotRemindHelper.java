/*
 * Holds a do-not-remind window and weekday selection. parseAlarmStartTime and parseAlarmEndTime
 * keep the raw "HH:mm" strings and split them into hour and minute fields for the getters. getWay
 * maps a day number 1 to 7 onto an index 0 to 6, and isAllDays compares alarmDate with the full
 * seven-index list.
 */
package com.videogo.devicemgt;

import android.content.Context;

public class HomeNotRemindHelper {
    public Context mContext;
    /**
     * getWeekdayChecked returns this same array, so callers change it in place.
     */
    public boolean[] mIsChecked = new boolean[7];
    public int beginHour = 0;
    public int beginMinutes = 0;
    public int endHour = 0;
    public int endMinutes = 0;
    /**
     * The default lists all seven indexes, so isAllDays is true until this changes.
     */
    public String alarmDate = "0,1,2,3,4,5,6";

    public String alarmStartTime;
    public String alarmEndTime;

    public HomeNotRemindHelper(Context context) {
        mContext = context.getApplicationContext();
    }

    public void parseAlarmTime(String start, String end) {
        parseAlarmStartTime(start);
        parseAlarmEndTime(end);
    }

    /**
     * The raw string is stored even when it can't be split. With fewer than two parts, the hour
     * and minute keep their earlier values. For example, "22:30" gives 22 and 30, and "08:05:00"
     * gives 8 and 5. A non-numeric part throws NumberFormatException.
     */
    public void parseAlarmStartTime(String start) {
        this.alarmStartTime = start;
        String[] startTime = start != null ? start.split(":") : null;
        if (startTime != null && startTime.length > 1) {
            beginHour = Integer.parseInt(startTime[0]);
            beginMinutes = Integer.parseInt(startTime[1]);
        }
    }

    public void parseAlarmEndTime(String end) {
        this.alarmEndTime = end;
        String[] endTime = end != null ? end.split(":") : null;
        if (endTime != null && endTime.length > 1) {
            endHour = Integer.parseInt(endTime[0]);
            endMinutes = Integer.parseInt(endTime[1]);
        }
    }

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public String getAlarmEndTime() {
        return alarmEndTime;
    }

    public String getAlarmEndTimeDisplay() {
        return alarmEndTime;
    }

    /**
     * For example, 1 gives 6 and 3 gives 1. Any value outside 1 to 7 gives 0, the same as 2.
     */
    public int getWay(int way) {
        switch (way) {
            case 1:
                return 6;
            case 2:
                return 0;
            case 3:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 4;
            case 7:
                return 5;
        }
        return 0;
    }

    public int getBeginHour() {
        return beginHour;
    }

    public int getBeginMinutes() {
        return beginMinutes;
    }

    public int getEndHour() {
        return endHour;
    }

    public int getEndMinutes() {
        return endMinutes;
    }

    /**
     * The match is exact, so a different order or added spaces, such as "6,5,4,3,2,1,0", do not
     * count as all days.
     */
    public boolean isAllDays() {
        return "0,1,2,3,4,5,6".equals(alarmDate);
    }

    public boolean[] getWeekdayChecked() {
        return mIsChecked;
    }
}
