/*
 * Holds one weekly defence schedule, made of a set of weekdays plus a start and an end time, where
 * an end time prefixed with "n" falls on the following day, and turns it into display text and the
 * next start or stop time. Callers fill the state through the parse methods (day list, then start,
 * then end), or set the day flags and call updateAlarmDate. The display and latest-time methods
 * only read that state. The static parseDefenceSchedules builds one instance per
 * DeviceDefenceBasic and folds each into seven per-weekday lists of merged minute ranges through
 * addScheduleTime.
 */
package com.videogo.devicemgt;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import com.videogo.device.R;
import com.videogo.model.v3.device.DeviceDefenceBasic;
import com.videogo.util.LocalInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class CalculateDefencePlan {

    public static final String M24 = "kk:mm";

    /**
     * One flag per weekday, index 0 for Monday through 6 for Sunday; getWay maps Calendar days
     * into the same numbering.
     */
    public boolean[] mIsChecked = new boolean[7];
    public int beginHour = 0;
    public int beginMinutes = 0;
    public int endHour = 0;
    public int endMinutes = 0;
    /**
     * Set only by parseAlarmEndTime; when true the end time belongs to the day after the start
     * day.
     */
    public boolean nextDay = true;
    public String alarmDate = "0,1,2,3,4,5,6";
    public String alarmStartTime;
    /**
     * Keeps the raw end string including any leading "n", which getAlarmEndTimeDisplay strips
     * again.
     */
    public String alarmEndTime;
    public Context mContext;

    public CalculateDefencePlan(Context context) {
        // Keeps the application context, which the display methods use to load string resources; a
        // null context throws here.
        mContext = context.getApplicationContext();
    }

    /**
     * Merges a [startMinute, endMinute] range into the list so that overlapping ranges collapse
     * into one. For example, adding [30,90] to [[60,120]] widens the existing range to [30,120],
     * removes it and re-adds it recursively so it can merge with further neighbours. Ranges that
     * only touch, such as [0,60] and [60,90], are kept apart because every overlap test is strict
     * on one side. The arrays are changed in place.
     */
    public static void addScheduleTime(List<int[]> scheduleList, int[] scheduleArray) {
        boolean addable = true;
        for (int[] original : scheduleList) {
            if (scheduleArray[0] < original[0] &&
                    scheduleArray[1] <= original[1] && original[0] < scheduleArray[1]) {

                original[0] = scheduleArray[0];
                // The loop breaks right after each removal, so the for-each iterator never
                // advances over the changed list.
                scheduleList.remove(original);
                addScheduleTime(scheduleList, original);
                addable = false;

                break;
            } else if (scheduleArray[0] >= original[0] &&
                    scheduleArray[1] > original[1] && original[1] > scheduleArray[0]) {

                original[1] = scheduleArray[1];
                scheduleList.remove(original);
                addScheduleTime(scheduleList, original);
                addable = false;

                break;
            } else if (scheduleArray[0] >= original[0] && scheduleArray[1] <= original[1]) {
                // 此时可不加入列表
                addable = false;

                break;
            } else if (scheduleArray[0] < original[0] && scheduleArray[1] > original[1]) {
                // 已有列表全部覆盖
                original[0] = scheduleArray[0];
                original[1] = scheduleArray[1];
                scheduleList.remove(original);
                addScheduleTime(scheduleList, original);
                addable = false;

                break;
            }
        }
        // Reached only when no existing range overlaps, so the range is appended unchanged and
        // list order is insertion order.
        if (addable) {
            scheduleList.add(scheduleArray);
        }
    }

    // 格式转换：从星期一是0到星期天是6
    public static List<int[]>[] parseDefenceSchedules(List<DeviceDefenceBasic> cDefenceList) {
        // Null input gives null, while an empty list gives seven empty lists.
        if (cDefenceList == null) {
            return null;
        }
        List<int[]>[] scheduleList = new ArrayList[7];
        for (int i = 0; i < scheduleList.length; i++) {
            scheduleList[i] = new ArrayList<>();
        }

        for (DeviceDefenceBasic basic : cDefenceList) {
            // A fresh instance per entry is needed because the parse methods overwrite the
            // instance fields.
            CalculateDefencePlan item = new CalculateDefencePlan(LocalInfo.getInstance().getContext());
            item.parseAlarmDayAndTime(basic.getWeek(), basic.getStartTime(), basic.getEndTime());
            for (int index = 0; index < 7; index++) {
                if (item.getIsChecked()[index]) {
                    // An overnight plan is split across two days. For example, Friday (4) from
                    // 22:00 to n06:00 gives [1320,1439] on Friday and [0,360] on Saturday.
                    if (item.isNextDay()) {
                        int[] scheduleCell = {
                                item.getBeginHour() * 60 + item.getBeginMinutes(),
                                24 * 60 - 1 // 设置当天结束时间：23：59
                        };
                        addScheduleTime(scheduleList[index], scheduleCell);
                        scheduleCell = new int[]{
                                0, // 设置下一天开始时间：0：0
                                item.getEndHour() * 60 + item.getEndMinutes()
                        };
                        //即时星期天的第二天是星期一（index = 0），也应该是0开始，到结束时间
                        addScheduleTime(index < 6 ? scheduleList[(index + 1)] : scheduleList[0], scheduleCell);
                    } else {
                        int[] scheduleCell = {
                                item.getBeginHour() * 60 + item.getBeginMinutes(),
                                item.getEndHour() * 60 + item.getEndMinutes()
                        };
                        addScheduleTime(scheduleList[index], scheduleCell);
                    }
                }
            }
        }
        return scheduleList;
    }

    public boolean[] getIsChecked() {
        return mIsChecked;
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

    public boolean isNextDay() {
        return nextDay;
    }

    public String getAlarmDate() {
        return alarmDate;
    }

    public void parseAlarmDate(String date) {
        this.alarmDate = date;
        // Every flag is cleared first, so a null date leaves no day checked.
        for (int i = 0; i < mIsChecked.length; i++) {
            mIsChecked[i] = false;
        }
        String[] temp = null;
        if (date != null) {
            temp = date.split(",");
        }
        if (temp != null && temp.length > 0) {

            for (int i = 0; i < temp.length; i++) {
                int index = -1;
                try {
                    index = Integer.parseInt(temp[i]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Tokens that fail to parse keep index -1 and are skipped; parsed values must lie
                // in 0..6 to fit the seven-slot array.
                if (index >= 0) {
                    mIsChecked[index] = true;
                }
            }
        }
    }

    public String getAlarmStartTime() {
        return alarmStartTime;
    }

    public String getAlarmEndTime() {
        return alarmEndTime;
    }

    public String getAlarmEndTimeDisplay() {
        return getAlarmEndTimeDisplay(false);
    }

    public void parseAlarmStartTime(String time) {
        this.alarmStartTime = time;
        String[] temp = null;
        if (time != null) {
            temp = time.split(":");
        }
        // Input without a ':' leaves the previous hour and minute untouched; non-numeric parts
        // throw NumberFormatException, which is not caught here.
        if (temp != null && temp.length > 1) {
            beginHour = Integer.parseInt(temp[0]);
            beginMinutes = Integer.parseInt(temp[1]);
        }
    }

    public void parseAlarmEndTime(String time) {
        this.alarmEndTime = time;
        // For example, "n06:00" sets nextDay and parses as 6 and 0, while "06:00" clears nextDay.
        // A null time clears nextDay but keeps the old end values.
        if (time != null && time.startsWith("n")) {
            nextDay = true;
            time = time.substring(1, time.length());
        } else {
            nextDay = false;
        }
        if (time != null) {
            String[] temp = time.split(":");
            if (temp.length > 1) {
                endHour = Integer.parseInt(temp[0]);
                endMinutes = Integer.parseInt(temp[1]);
            }
        }
    }

    public void parseAlarmTime(String startTime, String endTime) {
        parseAlarmStartTime(startTime);
        parseAlarmEndTime(endTime);
    }

    public void parseAlarmDayAndTime(String alarmDay, String startTime, String endTime) {
        // The day list is parsed before the times; the two parts touch separate fields.
        parseAlarmDate(alarmDay);
        parseAlarmTime(startTime, endTime);
    }

    public String setTimeDisplay() {
        StringBuffer sb = new StringBuffer();

        // Today's date carries the hour and minute so that DateFormat can render them with the M24
        // pattern.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, beginHour);
        calendar.set(Calendar.MINUTE, beginMinutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        sb.append(DateFormat.format(M24, calendar));

        sb.append(" - ");

        calendar.set(Calendar.HOUR_OF_DAY, endHour);
        calendar.set(Calendar.MINUTE, endMinutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        sb.append(DateFormat.format(M24, calendar));

        if (nextDay) {
            sb.append("(");
            sb.append(mContext.getResources().getString(R.string.next_day));
            sb.append(")");
        }

        return sb.toString();
    }

    public boolean is24hours() {
        // True only for a full-day span, such as 08:00 to n08:00.
        return endHour == beginHour && endMinutes == beginMinutes && nextDay;
    }

    public boolean isAllDays() {
        // A literal string comparison, so the same days in another order or with spaces do not
        // count.
        return "0,1,2,3,4,5,6".equals(alarmDate);
    }

    public String setDateDisplay() {
        if (alarmDate == null) {
            return null;
        }
        // Exact day lists map to the every day, workday and weekend labels; any other list is
        // spelled out day by day in its stored order.
        if (alarmDate.equalsIgnoreCase("0,1,2,3,4,5,6")) {
            return mContext.getString(R.string.everyday);
        }
        if (alarmDate.equalsIgnoreCase("0,1,2,3,4")) {
            return mContext.getString(R.string.workday);
        }
        if (alarmDate.equalsIgnoreCase("5,6")) {
            return mContext.getString(R.string.weekend);
        }

        StringBuffer sb = new StringBuffer();

        String[] temp = alarmDate.split(",");
        if (temp.length > 0) {
            int index;
            String separator = mContext.getResources().getString(R.string.day_separator);

            for (int i = 0; i < temp.length; i++) {
                index = -1;
                try {
                    index = Integer.parseInt(temp[i]);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Unparsable tokens are skipped, so the separator only ever sits between real
                // names.
                if (index >= 0) {
                    if (sb.length() > 0) {
                        sb.append(separator);
                    }
                    sb.append(getDateName(index));
                }
            }
        }
        return sb.toString();
    }

    private String getDateName(int index) {
        switch (index) {
            case 0:
                return mContext.getResources().getString(R.string.monday);

            case 1:
                return mContext.getResources().getString(R.string.tuesday);

            case 2:
                return mContext.getResources().getString(R.string.wednesday);

            case 3:
                return mContext.getResources().getString(R.string.thursday);

            case 4:
                return mContext.getResources().getString(R.string.friday);

            case 5:
                return mContext.getResources().getString(R.string.saturday);

            case 6:
                return mContext.getResources().getString(R.string.sunday);

            default:
                // Indexes outside 0..6 give an empty name.
                return "";

        }
    }

    /**
     * Rebuilds the day string from the flags in ascending order, so Monday and Wednesday give
     * "0,2" and no flags give an empty string.
     */
    public void updateAlarmDate() {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < mIsChecked.length; i++) {
            if (mIsChecked[i]) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(i);
            }
        }
        this.alarmDate = sb.toString();
    }

    public String getAlarmEndTimeDisplay(boolean haveNextDay) {
        // Without the next-day mark the stored string is returned as is, null or empty included.
        if (!nextDay || TextUtils.isEmpty(alarmEndTime)) {
            return alarmEndTime;
        }
        // The first character is dropped on the assumption that it is the "n" prefix; haveNextDay
        // only adds the next-day label.
        if (haveNextDay) {

            return new StringBuffer().append(alarmEndTime.substring(1))
                    .append("(")
                    .append(mContext.getResources().getString(R.string.next_day))
                    .append(")")
                    .toString();
        }
        return alarmEndTime.substring(1);
    }

    public String getLatestOpenAlarmTimeNew() {
        // 按周几来遍历，当天需要判断是否已过开始时间
        Calendar nowCal = Calendar.getInstance();
        // The current time is always read in the fixed GMT+8 zone, whatever the device zone is.
        nowCal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int currentDay = getWay(nowCal.get(Calendar.DAY_OF_WEEK));
        int nowHour = nowCal.get(Calendar.HOUR_OF_DAY);
        int nowMinute = nowCal.get(Calendar.MINUTE);
        // Today counts as a start day only while now is strictly before the begin time.
        boolean beforeBegin = nowHour < beginHour || nowHour == beginHour && nowMinute < beginMinutes;
        int finalDay = -1;
        int finalHour = -1;
        int finalMinute = -1;
        // The scan covers eight days, so today's weekday is checked again a week ahead. For
        // example, on Wednesday at 10:00 with only Wednesday checked and a 09:00 start, the match
        // is i = 9 and dayDiff is 7.
        for (int i = currentDay; i <= currentDay + 7; i++) {
            if (mIsChecked[i % 7] && (i != currentDay || beforeBegin)) {
                finalDay = i;
                finalHour = beginHour;
                finalMinute = beginMinutes;
                break;
            }
        }

        // With no day checked the loop never matches and the method returns null.
        if (finalDay != -1 && finalHour != -1 && finalMinute != -1) {

            // Hours are not padded but minutes are, so nine past five gives "5:09".
            String time = String.format(Locale.getDefault(), "%1$d:%2$02d", finalHour, finalMinute);

            int dayDiff = finalDay - currentDay;
            String day = "";
            if (dayDiff == 0) {
                day = mContext.getResources().getString(R.string.today);
            } else if (dayDiff == 1) {
                day = mContext.getResources().getString(R.string.tomorrow);
            } else if (dayDiff < 0) {
                day = mContext.getResources().getString(R.string.after_days, dayDiff + 7);
            } else {
                day = mContext.getResources().getString(R.string.after_days, dayDiff);
            }
            return day + " " + time;
        } else {
            return null;
        }
    }

    public String getLatestCloseAlarmTimeNew() {
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int currentDay = getWay(nowCal.get(Calendar.DAY_OF_WEEK));
        int nowHour = nowCal.get(Calendar.HOUR_OF_DAY);
        int nowMinute = nowCal.get(Calendar.MINUTE);
        // For an overnight plan the end hour is counted past 24, so a 06:00 end compares as 30:00
        // against the current hour.
        int endExtraHour = nextDay ? 24 : 0;
        boolean isCurrentEnabled = nowHour < endHour + endExtraHour || nowHour == endHour + endExtraHour && nowMinute < endMinutes;
        int finalDay = -1;
        int finalHour = -1;
        int finalMinute = -1;
        // A full-day plan ends only where a run of checked days stops, so the loop finds the first
        // unchecked day that directly follows a checked one and closes at its begin time. For
        // example, with Monday to Friday checked and today Wednesday, the match is Saturday and
        // dayDiff is 3. With every day checked no close time is found.
        if (is24hours()) {
            boolean isBlockStart = false;
            for (int i = currentDay; i <= currentDay + 7; i++) {
                if (isBlockStart && !mIsChecked[i % 7]) {
                    finalDay = i;
                    finalHour = beginHour;
                    finalMinute = beginMinutes;
                    break;
                }

                if (mIsChecked[i % 7]) {
                    isBlockStart = true;
                } else {
                    isBlockStart = false;
                }
            }
        } else {
            // Today is used only while now is before its end. For example, on Friday at 23:00 with
            // 22:00 to n06:00 and Friday checked, finalHour becomes 30.
            for (int i = currentDay; i <= currentDay + 7; i++) {
                if (mIsChecked[i % 7] && (i != currentDay || isCurrentEnabled)) {
                    finalDay = i;
                    // 跨天时结束小时加24，下面再换算到下一天
                    finalHour = endHour + endExtraHour;
                    finalMinute = endMinutes;
                    break;
                }
            }
        }
        if (finalDay != -1 && finalHour != -1 && finalMinute != -1) {
            String time;
            // An hour of 24 or more is moved to the next day: 30 becomes 6:00 one day later, which
            // the example above reports as tomorrow.
            if (finalHour >= 24) {
                time = String.format(Locale.getDefault(), "%1$d:%2$02d", finalHour % 24, finalMinute);
                finalDay += 1;
            } else {
                time = String.format(Locale.getDefault(), "%1$d:%2$02d", finalHour, finalMinute);
            }

            int dayDiff = finalDay - currentDay;
            String day = "";
            if (dayDiff == 0) {
                day = mContext.getResources().getString(R.string.today);
            } else if (dayDiff == 1) {
                day = mContext.getResources().getString(R.string.tomorrow);
            } else if (dayDiff < 0) {
                day = mContext.getResources().getString(R.string.after_days, dayDiff + 7);
            } else {
                day = mContext.getResources().getString(R.string.after_days, dayDiff);
            }
            return day + " " + time;
        } else {
            return null;
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where Sunday is 1, onto the 0 for Monday to 6 for Sunday
     * numbering; any other value gives 0.
     */
    public int getWay(int index) {
        int way = 0;
        switch (index) {
            case Calendar.MONDAY:
                way = 0;
                break;
            case Calendar.TUESDAY:
                way = 1;
                break;
            case Calendar.WEDNESDAY:
                way = 2;
                break;
            case Calendar.THURSDAY:
                way = 3;
                break;
            case Calendar.FRIDAY:
                way = 4;
                break;
            case Calendar.SATURDAY:
                way = 5;
                break;
            case Calendar.SUNDAY:
                way = 6;
                break;
        }

        return way;
    }
}
