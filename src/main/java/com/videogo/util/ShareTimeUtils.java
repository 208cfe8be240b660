/*
 * Turns share schedules, share timestamps and permission flags into display text, and converts
 * between the SharePlan and ShareWeekPlan schedule models. Every method is static and the class
 * keeps no state, so each call depends only on its arguments, the current clock and the Context
 * used for string resources. Week days are numbered 0 to 6, Monday to Sunday, and can travel as
 * ints or as comma-separated strings. The schedule formatters read time ranges from the first
 * day's entry only and use the list size to pick a day label. An end time containing "n" is shown
 * with a next-day mark.
 */
package com.videogo.util;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;

import com.videogo.camera.CameraPermission;
import com.videogo.common.R;
import com.videogo.device.DeviceCameraPair;
import com.videogo.http.bean.share.SharePlan;
import com.videogo.model.v3.share.ShareTimePlan;
import com.videogo.model.v3.share.ShareWeekPlan;
import com.videogo.restful.bean.resp.ShareInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Holds no fields, so its methods can be called from any thread without setup; the only shared
 * input is the system clock read by the relative-time formatter.
 */
public class ShareTimeUtils {

    /**
     * 时间展示. 1分钟内 刚刚,xx分钟前. 1小时内 xx分钟前. 1天内 xx小时前. 1天以上 昨天 kk:mm. 1昨天以上 M-d kk:mm
     */
    public static String getTimeDisplay(Context context, String time) {
        // A null input gives an empty string rather than a parse attempt.
        if (time == null) {
            return "";
        }
        // A new formatter is built on each call; text that does not match this pattern throws
        // ParseException, and the raw input is then returned unchanged at the end.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        Calendar calendar;
        try {
            calendar = Calendar.getInstance();
            calendar.setTime(sdf.parse(time));
            return getTimeDisplay(context, calendar);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * 时间展示
     */
    public static String getTimeDisplay(Context context, long times) {
        // The epoch milliseconds are placed in a Calendar in the default time zone, then formatted
        // by the Calendar overload, which holds all the display rules.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(times);
        return getTimeDisplay(context, calendar);
    }

    /**
     * 时间展示. 1分钟内 刚刚. 1小时内 xx分钟前. 1天内 xx小时前. 1天以上 昨天 kk:mm. 1昨天以上 M-d kk:mm
     */
    public static String getTimeDisplay(Context context, Calendar calendar) {
        Calendar nowCalendar = Calendar.getInstance();

        // Age in whole seconds; a time in the future gives a negative value and so takes the first
        // branch. Example: 125 seconds old gives 125 / 60 = 2 with the minutes_before text
        // appended.
        long diff = (nowCalendar.getTimeInMillis() - calendar.getTimeInMillis()) / 1000;
        if (diff < 60) {// 一分钟内
            return context.getString(R.string.just);
        }
        // Below one hour the minutes are truncated, so 3599 seconds shows 59.
        if (diff < 60 * 60) {// 1小时内
            return (diff / 60) + context.getString(R.string.minutes_before);
        }
        // Reached only when the time is at least an hour old. If it is still the same calendar day
        // the hours are truncated: 5400 seconds gives 5400 / 60 / 60 = 1.
        if (calendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR)
            && calendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH)
            && calendar.get(Calendar.DAY_OF_MONTH) == nowCalendar.get(Calendar.DAY_OF_MONTH)) {
            // 1天内
            return ((diff / 60) / 60) + context.getString(R.string.hours_before);
        }

        // The clone keeps the current time unchanged; adding -1 to DATE rolls back across month
        // and year boundaries, so the first of a month correctly matches the last day of the
        // previous month.
        Calendar y = (Calendar) nowCalendar.clone();
        y.add(Calendar.DATE, -1);

        if (calendar.get(Calendar.YEAR) == y.get(Calendar.YEAR)
            && calendar.get(Calendar.MONTH) == y.get(Calendar.MONTH)
            && calendar.get(Calendar.DAY_OF_MONTH) == y.get(Calendar.DAY_OF_MONTH)) {// 1天以上
            // 时间
            return context.getString(R.string.yesterday) + " "
                   + DateFormat.format("kk:mm", calendar);
        }
        // Any time before yesterday falls through to month-day plus time of day, with no year.
        return DateFormat.format("M-d kk:mm", calendar).toString();// 1昨天以上
    }

    /**
     * Builds one line of text for a week schedule: every time range of the first entry, then a
     * label for the days. Times on the other entries are never read, so all days are expected to
     * share the same ranges. A null or empty list, or a first entry with no ranges, gives an empty
     * string.
     */
    public static String getShareTimeString(Context context, List<ShareWeekPlan> shareWeekPlans) {
        if (shareWeekPlans == null || shareWeekPlans.size() == 0 ||
                shareWeekPlans.get(0).getTimePlan() == null || shareWeekPlans.get(0).getTimePlan()
                .size() == 0) {
            return "";
        } else {
            // With all seven days, the first range decides the all_period shortcut: it fires when
            // the end time contains the begin time, for example begin "00:00" and end "00:00n". A
            // null begin or end is written back into the plan object as an empty string, so the
            // caller's data is changed.
            if (shareWeekPlans.size() == 7) {
                ShareTimePlan timePlan = shareWeekPlans.get(0).getTimePlan().get(0);
                // 如果7天都是全天
                if (timePlan.getEndTime() == null) {
                    timePlan.setEndTime("");
                }
                if (timePlan.getBeginTime() == null) {
                    timePlan.setBeginTime("");
                }
                if (timePlan.getEndTime().contains(timePlan.getBeginTime())) {
                    return context.getResources().getString(R.string.all_period);
                }
            }
            List<ShareTimePlan> shareTimePlanList = shareWeekPlans.get(0).getTimePlan();
            StringBuilder sb = new StringBuilder();
            for (ShareTimePlan timePlan : shareTimePlanList) {
                // Each range becomes begin, a dash, then end with every "n" removed, then two
                // spaces. Example: begin "22:00" and end "06:00n" give "22:00—06:00(" plus the
                // next_day text plus ")".
                sb.append(timePlan.getBeginTime()).append("—");
                boolean isNextDay = timePlan.getEndTime().contains("n");
                sb.append(timePlan.getEndTime().replace("n", ""));
                if (isNextDay) {
                    sb.append("(").append(context.getString(R.string.next_day)).append(")");
                }
                sb.append("  ");
            }
            // The label depends on how many entries there are: seven gives everyday, two weekend
            // days give weekend, five with no weekend day gives workday. Any other case lists the
            // day names.
            if (shareWeekPlans.size() == 7) {
                sb.append(context.getString(R.string.everyday));
            } else if (shareWeekPlans.size() == 2 && isWeekend(shareWeekPlans
                    .get(0).getWeekDay()) && isWeekend(shareWeekPlans
                    .get(1).getWeekDay())) {
                sb.append(context.getString(R.string.weekend));
            } else if (shareWeekPlans.size() == 5) {
                boolean isWorkday = true;
                for (ShareWeekPlan weekPlan : shareWeekPlans) {
                    if (isWeekend(weekPlan.getWeekDay())) {
                        isWorkday = false;
                        break;
                    }
                }
                if (isWorkday) {
                    sb.append(context.getString(R.string.workday));
                } else {
                    String stopWord = context.getString(R.string.stop_punctuation);
                    // The separator follows every name but the last. Example: days 0, 2, 5 give
                    // the Monday, Wednesday and Saturday names joined by two stop_punctuation
                    // marks.
                    for (int i = 0; i < shareWeekPlans.size(); i++) {
                        if (i < shareWeekPlans.size() - 1) {
                            sb.append(getWeekDay(context, shareWeekPlans.get(i).getWeekDay()) +
                                    stopWord);
                        } else {
                            sb.append(getWeekDay(context, shareWeekPlans.get(i).getWeekDay()));
                        }
                    }
                }
            } else {
                String stopWord = context.getString(R.string.stop_punctuation);
                for (int i = 0; i < shareWeekPlans.size(); i++) {
                    if (i < shareWeekPlans.size() - 1) {
                        sb.append(getWeekDay(context, shareWeekPlans.get(i).getWeekDay()) +
                                stopWord);
                    } else {
                        sb.append(getWeekDay(context, shareWeekPlans.get(i).getWeekDay()));
                    }
                }
            }
            return sb.toString();
        }
    }

    /**
     * Maps 0 to 6 onto Monday to Sunday; any other value gives an empty string.
     */
    public static String getWeekDay(Context context, int weekDay) {
        switch (weekDay) {
            case 0:
                return context.getString(R.string.monday);
            case 1:
                return context.getString(R.string.tuesday);
            case 2:
                return context.getString(R.string.wednesday);
            case 3:
                return context.getString(R.string.thursday);
            case 4:
                return context.getString(R.string.friday);
            case 5:
                return context.getString(R.string.saturday);
            case 6:
                return context.getString(R.string.sunday);
        }
        return "";
    }

    /**
     * 周一至周日用0-6表示
     * 周六(5)和周日(6)为周末
     */
    public static boolean isWeekend(int weekDay) {
        // Only 5 and 6 count, so the numbering must start at Monday = 0.
        return 5 == weekDay
                || 6 == weekDay;
    }

    /**
     * Joins the week days with commas. Each is written with a leading comma, which substring(1)
     * then removes. Example: days 0, 5, 6 give ",0,5,6" and then "0,5,6". A null or empty list
     * gives "".
     */
    public static String getSharePeriodFromPlanList(@NonNull List<SharePlan> sharePlans) {

        if (sharePlans == null || sharePlans.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder("");
        for (SharePlan sharePlan : sharePlans) {
            sb.append(",").append(sharePlan.weekDay);
        }

        return sb.toString().substring(1);
    }

    /**
     * The same comma join as the SharePlan version, reading week days through the getter.
     */
    public static String getSharePeriodFromShareWeekPlanList(@NonNull List<ShareWeekPlan> sharePlans) {

        if (sharePlans == null || sharePlans.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder("");
        for (ShareWeekPlan sharePlan : sharePlans) {
            sb.append(",").append(sharePlan.getWeekDay());
        }

        return sb.toString().substring(1);
    }

    /**
     * Reads time ranges only from the first plan and copies each into a new ShareTime; a null or
     * empty list, or a first plan without ranges, gives an empty list, never null.
     */
    public static List<DeviceCameraPair.ShareTime> getShareTimesFromPlanList(@NonNull List<SharePlan> sharePlans) {

        List<DeviceCameraPair.ShareTime> timeList = new ArrayList<>();
        if (sharePlans == null || sharePlans.size() == 0) {
            return timeList;
        }
        List<SharePlan.TimePlan> timePlanList = sharePlans.get(0).timePlan;

        if (timePlanList != null) {
            for (SharePlan.TimePlan timePlan : timePlanList) {
                DeviceCameraPair.ShareTime shareTime = new DeviceCameraPair.ShareTime();
                shareTime.setStartTime(timePlan.beginTime);
                shareTime.setEndTime(timePlan.endTime);
                timeList.add(shareTime);
            }
        }

        return timeList;
    }

    /**
     * Returns whatever getTimePlan gives for the first plan instead of building a new list, so
     * changes to the result can reach that plan. It falls back to a new empty list when there are
     * no plans or that getter returns null.
     */
    public static List<ShareTimePlan> getShareTimesFromShareWeekPlanList(@NonNull List<ShareWeekPlan> weekPlans) {

        List<ShareTimePlan> timeList = new ArrayList<>();
        if (weekPlans == null || weekPlans.size() == 0) {
            return timeList;
        }
        if (weekPlans.get(0).getTimePlan() != null) {
            timeList = weekPlans.get(0).getTimePlan();
        }

        return timeList;
    }

    /**
     * Reverses the join and the extraction above: one SharePlan per day in shareDays, each
     * pointing at the same single TimePlan list. A null or empty shareDays gives null, not an
     * empty list. A token that is not an integer makes Integer.valueOf throw
     * NumberFormatException. Example: "0,5" with two ShareTimes gives two plans, week days 0 and
     * 5, sharing a two-entry list.
     */
    public static List<SharePlan> convertShareTime(List<DeviceCameraPair.ShareTime> shareTimes, String shareDays) {

        List<SharePlan> plans = new ArrayList<>();

        if (shareDays == null) {
            return null;
        } else {

            String[] days = shareDays.split(",");
            // This check must come before the parse loop: splitting "" yields one empty token,
            // which Integer.valueOf would reject.
            if (shareDays.length() == 0) {
                return null;
            }
            List<SharePlan.TimePlan> timePlanList = new ArrayList<>();
            for (DeviceCameraPair.ShareTime shareTime : shareTimes) {
                SharePlan.TimePlan timePlan = new SharePlan.TimePlan();
                timePlan.beginTime = shareTime.getStartTime();
                timePlan.endTime = shareTime.getEndTime();
                timePlanList.add(timePlan);
            }

            for (String day : days) {
                SharePlan plan = new SharePlan();
                plan.weekDay = Integer.valueOf(day);
                plan.timePlan = timePlanList;
                plans.add(plan);
            }
            return plans;
        }
    }

    /**
     * Same day parsing as convertShareTime, but the caller's shareTimes list is attached as-is to
     * every plan, so all plans and the caller share one list object.
     */
    public static List<ShareWeekPlan> convertShareWeekPlans(List<ShareTimePlan> shareTimes, String shareDays) {

        List<ShareWeekPlan> plans = new ArrayList<>();

        if (shareDays == null) {
            return null;
        } else {

            String[] days = shareDays.split(",");
            if (shareDays.length() == 0) {
                return null;
            }

            for (String day : days) {
                ShareWeekPlan plan = new ShareWeekPlan();
                plan.setWeekDay(Integer.valueOf(day));
                plan.setTimePlan(shareTimes);
                plans.add(plan);
            }
            return plans;
        }
    }

    /**
     * String form of the day-name lookup with the same 0 to 6 mapping; tokens with spaces or any
     * other text give "".
     */
    public static String getWeekDay(String weekDay, Context context) {

        if ("6".equals(weekDay)) {
            return context.getString(R.string.sunday);
        } else if ("0".equals(weekDay)) {
            return context.getString(R.string.monday);
        } else if ("1".equals(weekDay)) {
            return context.getString(R.string.tuesday);
        } else if ("2".equals(weekDay)) {
            return context.getString(R.string.wednesday);
        } else if ("3".equals(weekDay)) {
            return context.getString(R.string.thursday);
        } else if ("4".equals(weekDay)) {
            return context.getString(R.string.friday);
        } else if ("5".equals(weekDay)) {
            return context.getString(R.string.saturday);
        }
        return "";
    }

    /**
     * Matches only the exact strings "5" and "6", so a token like " 5" from a spaced list is not a
     * weekend day.
     */
    public static boolean isWeekend(String weekDay) {
        return "6".equals(weekDay)
                || "5".equals(weekDay);
    }

    /**
     * Formats a single range and a comma-separated day string. Begin, end and days must all be
     * non-empty, or the result is "". The day labels follow the same count-based rules as the list
     * formatter, applied to the split tokens.
     */
    @Deprecated
    public static CharSequence getSqureTimerPeriod(String beginTime, String endTime, String shareDays, Context context) {

        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(shareDays)) {
            sb.append("" + beginTime + "—");
            boolean isNextDay = endTime.contains("n");
            sb.append(endTime.replace("n", ""));
            if (isNextDay) {
                sb.append("(" + context.getString(R.string.next_day) + ")");
            }
            sb.append("  ");
            // The tokens are passed straight to the String helpers, so their exact text decides
            // which labels match.
            String[] days = shareDays.split(",");
            if (days.length == 7) {
                sb.append(context.getString(R.string.everyday));
            } else if (days.length == 2 && isWeekend(days[0]) && isWeekend(days[1])) {
                sb.append(context.getString(R.string.weekend));
            } else if (days.length == 5) {
                boolean isWorkday = true;
                for (String weekDay : days) {
                    if (isWeekend(weekDay)) {
                        isWorkday = false;
                        break;
                    }
                }
                if (isWorkday) {
                    sb.append(context.getString(R.string.workday));
                } else {
                    String stopWord = context.getString(R.string.stop_punctuation);
                    for (int i = 0; i < days.length; i++) {
                        if (i < days.length - 1) {
                            sb.append(getWeekDay(days[i], context) + stopWord);
                        } else {
                            sb.append(getWeekDay(days[i], context));
                        }
                    }
                }
            } else {
                String stopWord = context.getString(R.string.stop_punctuation);
                for (int i = 0; i < days.length; i++) {
                    if (i < days.length - 1) {
                        sb.append(getWeekDay(days[i], context) + stopWord);
                    } else {
                        sb.append(getWeekDay(days[i], context));
                    }
                }
            }

            return sb.toString();
        }

        return "";
    }

    /**
     * Mirrors getShareTimeString for SharePlan objects. Int week days are turned into strings with
     * "" + so that the String forms of isWeekend and getWeekDay can be reused.
     */
    public static String getFriendShareTime(@NonNull List<SharePlan> sharePlans, Context context) {

        if (sharePlans == null || sharePlans.size() == 0 || sharePlans.get(0).timePlan == null || sharePlans.get(0).timePlan
                .size() == 0) {
            return "";
        }

        if (sharePlans.size() == 7) {
            SharePlan.TimePlan timePlan = sharePlans.get(0).timePlan.get(0);
            // 如果7天都是全天
            if (timePlan.endTime == null) {
                timePlan.endTime = "";
            }
            if (timePlan.beginTime == null) {
                timePlan.beginTime = "";
            }
            // As in the ShareWeekPlan version, null times are overwritten with "" in the caller's
            // plan before the contains test.
            if (timePlan.endTime.contains(timePlan.beginTime)) {
                return context.getResources().getString(R.string.all_period);
            }
        }

        List<SharePlan.TimePlan> timePlanList = sharePlans.get(0).timePlan;
        StringBuilder sb = new StringBuilder();
        for (SharePlan.TimePlan timePlan : timePlanList) {
            sb.append(timePlan.beginTime).append("—");
            boolean isNextDay = timePlan.endTime.contains("n");
            sb.append(timePlan.endTime.replace("n", ""));
            if (isNextDay) {
                sb.append("(").append(context.getString(R.string.next_day)).append(")");
            }
            sb.append("  ");
        }
        if (sharePlans.size() == 7) {
            sb.append(context.getString(R.string.everyday));
        } else if (sharePlans.size() == 2 && isWeekend("" + sharePlans.get(0).weekDay) && isWeekend("" + sharePlans.get(1).weekDay)) {
            sb.append(context.getString(R.string.weekend));
        } else if (sharePlans.size() == 5) {
            boolean isWorkday = true;
            for (SharePlan plan : sharePlans) {
                if (isWeekend("" + plan.weekDay)) {
                    isWorkday = false;
                    break;
                }
            }
            if (isWorkday) {
                sb.append(context.getString(R.string.workday));
            } else {
                String stopWord = context.getString(R.string.stop_punctuation);
                for (int i = 0; i < sharePlans.size(); i++) {
                    if (i < sharePlans.size() - 1) {
                        sb.append(getWeekDay("" + sharePlans.get(i).weekDay, context) + stopWord);
                    } else {
                        sb.append(getWeekDay("" + sharePlans.get(i).weekDay, context));
                    }
                }
            }
        } else {
            String stopWord = context.getString(R.string.stop_punctuation);
            for (int i = 0; i < sharePlans.size(); i++) {
                if (i < sharePlans.size() - 1) {
                    sb.append(getWeekDay("" + sharePlans.get(i).weekDay, context) + stopWord);
                } else {
                    sb.append(getWeekDay("" + sharePlans.get(i).weekDay, context));
                }
            }
        }

        return sb.toString();
    }

    /**
     * Single-range formatter whose all_period test is stricter than the deprecated one: seven
     * days, an end containing "n", and an end containing the begin time. Example: begin "00:00"
     * and end "00:00n" give all_period; end "00:00" without "n" falls through to "00:00—00:00  "
     * plus everyday.
     */
    public static CharSequence getFriendTimerPeriod(String beginTime, String endTime, String shareDays, Context context) {

        StringBuffer sb = new StringBuffer();
        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(shareDays)) {
            String[] days = shareDays.split(",");
            if (days.length == 7 && (endTime.contains("n") && endTime.contains(beginTime))) {
                return context.getResources().getString(R.string.all_period);
            }
            sb.append("" + beginTime + "—");
            boolean isNextDay = endTime.contains("n");
            sb.append(endTime.replace("n", ""));
            if (isNextDay) {
                sb.append("(" + context.getString(R.string.next_day) + ")");
            }
            sb.append("  ");

            if (days.length == 7) {
                sb.append(context.getString(R.string.everyday));
            } else if (days.length == 2 && isWeekend(days[0]) && isWeekend(days[1])) {
                sb.append(context.getString(R.string.weekend));
            } else if (days.length == 5) {
                boolean isWorkday = true;
                for (String weekDay : days) {
                    if (isWeekend(weekDay)) {
                        isWorkday = false;
                        break;
                    }
                }
                if (isWorkday) {
                    sb.append(context.getString(R.string.workday));
                } else {
                    String stopWord = context.getString(R.string.stop_punctuation);
                    for (int i = 0; i < days.length; i++) {
                        if (i < days.length - 1) {
                            sb.append(getWeekDay(days[i], context) + stopWord);
                        } else {
                            sb.append(getWeekDay(days[i], context));
                        }
                    }
                }
            } else {
                String stopWord = context.getString(R.string.stop_punctuation);
                for (int i = 0; i < days.length; i++) {
                    if (i < days.length - 1) {
                        sb.append(getWeekDay(days[i], context) + stopWord);
                    } else {
                        sb.append(getWeekDay(days[i], context));
                    }
                }
            }

            return sb.toString();
        }

        return "";
    }

    /**
     * Both values must be non-empty; each is passed to DateTimeUtil.formatDateToString with the
     * MM/dd HH:mm pattern and the two are joined with " - ". Otherwise "".
     */
    public static CharSequence getWeixinTimerPeriod(String beginTime, String endTime) {

        if (!TextUtils.isEmpty(beginTime) && !TextUtils.isEmpty(endTime)) {

            return DateTimeUtil.formatDateToString(beginTime, "MM/dd HH:mm") + " - "
                    + DateTimeUtil.formatDateToString(endTime, "MM/dd HH:mm");
        }

        return "";
    }

    /**
     * Start is shown as a month-day string built from the month and day resources, then HH:mm. A
     * null end date means the share has no end and shows the video_share_forever text. Otherwise
     * only the end's time of day is shown.
     */
    public static String getSquareShareTime(ShareInfo shareInfo, Context context) {

        String format = "MM" + context.getResources().getString(R.string.month) + "dd" + context.getResources().getString(R.string.day);
        SimpleDateFormat sdf1 = new SimpleDateFormat(format, Locale.getDefault());
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm", Locale.getDefault());
        Date date1 = new Date(shareInfo.getStartDate());
        if (shareInfo.getEndDate() == null) {
            StringBuilder sb1 = new StringBuilder(sdf1.format(date1)).append(" ").append(sdf2.format(date1))
                    .append(" - ").append(context.getString(R.string.video_share_forever));
            return sb1.toString();
        }
        Date date2 = new Date(shareInfo.getEndDate());
        // Only the day of the month is compared, so the next-day mark is added whenever that
        // number differs, however far apart the two dates are.
        if (date2.getDate() == date1.getDate()) {
            StringBuilder sb4 = new StringBuilder(sdf1.format(date1)).append(" ").append(sdf2.format(date1))
                    .append(" - ").append(sdf2.format(date2));
            return sb4.toString();
        }
        StringBuilder sb4 = new StringBuilder(sdf1.format(date1)).append(" ").append(sdf2.format(date1))
                .append(" - ").append(sdf2.format(date2)).append("(" + context.getString(R.string.next_day) + ")");
        return sb4.toString();
    }

    /**
     * Lists the names of the permissions in the flag, joined by stop_punctuation. Entries whose
     * short text resource id is 0 are skipped, so they add neither a name nor a separator.
     */
    public static String getPermissionString(Context context, int permissionFlag) {

        String stopWord = context.getString(R.string.stop_punctuation);
        String permission = "";
        List<CameraPermission> cameraPermissions = CameraPermission.checkPermissions(permissionFlag);

        for (CameraPermission permission1 : cameraPermissions) {
            if (permission1.getShortTextResId() != 0) {
                permission += stopWord + context.getString(permission1.getShortTextResId());
            }
        }

        // Each name was added with a separator before it; removing the first character drops the
        // leading one when that separator is a single character.
        if (permission.length() > 0) {
            permission = permission.substring(1);
        }

        return permission;
    }

    /**
     * Converts each SharePlan into a new ShareWeekPlan with its own new list of ShareTimePlan
     * copies, so unlike the converters above no list is shared with the input. A null or empty
     * input, or a plan with no ranges, gives an empty list rather than null.
     */
    public static List<ShareWeekPlan> transformSharePlanToShareWeekPlan(List<SharePlan> shareweekList) {

        List<ShareWeekPlan> resultList = new ArrayList<>();
        if (shareweekList == null || shareweekList.size() <= 0) {
            return resultList;
        }

        for (SharePlan sharePlan : shareweekList) {
            ShareWeekPlan shareWeekPlan = new ShareWeekPlan();
            List<SharePlan.TimePlan> timePlanList = sharePlan.timePlan;
            List<ShareTimePlan> shareTimePlanList = new ArrayList<>();
            if (timePlanList != null && timePlanList.size() > 0) {
                for (SharePlan.TimePlan timePlan : timePlanList) {
                    ShareTimePlan shareTimePlan = new ShareTimePlan();
                    shareTimePlan.setBeginTime(timePlan.beginTime);
                    shareTimePlan.setEndTime(timePlan.endTime);
                    shareTimePlanList.add(shareTimePlan);
                }
            }
            shareWeekPlan.setTimePlan(shareTimePlanList);
            shareWeekPlan.setWeekDay(sharePlan.weekDay);
            resultList.add(shareWeekPlan);
        }


        return resultList;
    }
}
