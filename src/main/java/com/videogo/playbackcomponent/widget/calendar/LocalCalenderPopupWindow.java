/*
 * Shows a bottom popup calendar for picking a playback day and marks which days of each month have
 * recordings on the device's local storage. The constructor inflates the layout, lets ButterKnife
 * fill mCalenderView and mRootView, preselects mSelectedDay, shows the popup and dims the activity
 * window. A month change either reuses the static mHasVideoDays cache or starts a
 * QueryCalendarDataAsyncTask. That task fetches the day numbers in the background, then on the UI
 * thread turns them into ItemVideoDay entries, caches them and passes them to the calendar. Day
 * picks and dismissal reach the caller through OnDateChangeCallback.
 */
package com.videogo.playbackcomponent.widget.calendar;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.videogo.back.R;
import com.videogo.common.HikAsyncTask;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.log.event.DeviceRecordSearchEvent;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;
import com.videogo.playbackcomponent.util.RemoteListVideoDataManager;
import com.videogo.playerdata.device.IPlayDataInfo;
import com.videogo.util.CollectionUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LocalCalenderPopupWindow {
    public ViewGroup mRootView;
    public Activity mActivity;
    public PopupWindow mPopupWindow;
    public CloudCalenderView mCalenderView;
    public IPlayDataInfo mIPlayDataInfo;
    public QueryCalendarDataAsyncTask queryCalendarDataAsyncTask;
    public boolean mIsDismiss = false;
    public Date mSelectedDay;
    public OnDateChangeCallback mDateChangeCallback;

    /**
     * selectedDay must be non-null because it is formatted below. The popup is shown before this
     * returns, so setDateChangeCallback can only be called afterwards; picks or dismissals before
     * then are not reported because of the null checks.
     */
    public LocalCalenderPopupWindow(Activity activity, View view, IPlayDataInfo iPlayDataInfo, Date selectedDay) {
        mActivity = activity;
        mParent = view;
        mIPlayDataInfo = iPlayDataInfo;
        mSelectedDay = selectedDay;

        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View calenderView = inflater.inflate(R.layout.playback_cloud_calendar_popup_layout, null, false);
        // Assigns mCalenderView and mRootView through LocalCalenderPopupWindow_ViewBinding, so it
        // must run before mCalenderView is used on the next line.
        ButterKnife.bind(this, calenderView);

        mCalenderView.setDateSelectListener(new CloudCalenderView.DateSelectListener() {
            @Override
            public void onDaySelected(int year, int monthOfYear, int dayOfMonth) {
                if (mDateChangeCallback != null) {
                    // getInstance starts from the current time and set() changes only year, month
                    // and day, so the time of day stays the current clock time. monthOfYear is
                    // zero-based, as Calendar expects.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, monthOfYear, dayOfMonth);
                    mDateChangeCallback.onDateSelected(calendar);
                }
            }

            @Override
            public void onDismiss() {
                dismiss();
            }

            @Override
            public void onMonthChange(int year, int monthOfYear) {
                Calendar calendar = Calendar.getInstance();
                // The day is pinned to 1 so the date lies inside the shown month; only its year
                // and month are used for the key and the query.
                calendar.set(year, monthOfYear, 1);
                Date curDay = calendar.getTime();
                // For example, serial "S" on channel 2 yields "S_2_" followed by the year-month
                // text.
                String monthStr = getCacheKey(new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(curDay));
                //未查询过
                if (!mHasVideoDays.containsKey(monthStr)) {
                    // Any earlier query is cancelled and dropped before the new one starts, so
                    // flipping through months quickly leaves one request for the newest month.
                    if (queryCalendarDataAsyncTask != null) {
                        queryCalendarDataAsyncTask.cancel(true);
                        queryCalendarDataAsyncTask = null;
                    }
                    queryCalendarDataAsyncTask = new QueryCalendarDataAsyncTask();
                    queryCalendarDataAsyncTask.execute(curDay);
                } else {
                    //代表查询过
                    mCalenderView.addVideoDayList(mHasVideoDays.get(monthStr));
                }

            }
        });

        //设置当前选中时间
        String cuTimeStr = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(mSelectedDay);
        // The "yyyy-MM-dd" text splits into year, 1-based month and day. The month is reduced by
        // one for the calendar view, so "-03-07" becomes month index 2, day 7.
        String[] dateArr = cuTimeStr.split("-");
        mCalenderView.setSelectedDay(Integer.parseInt(dateArr[0]), Integer.parseInt(dateArr[1]) - 1, Integer.parseInt(dateArr[2]));

        // A focusable, outside-touchable popup also closes on a touch outside it, which goes
        // through the dismiss listener below.
        mPopupWindow = new PopupWindow(calenderView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setAnimationStyle(R.style.pop_bottom);
        mPopupWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
        // Alpha 0.3 together with FLAG_DIM_BEHIND darkens the activity behind the popup. Both are
        // undone in the dismiss listener.
        WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = 0.3f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(layoutParams);

        // This listener runs on every dismissal path, including outside touches. Restoring the
        // window here means the dim is cleared however the popup closes.
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDateChangeCallback != null) {
                    mDateChangeCallback.onDismiss();
                }
                WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
                layoutParams.alpha = 1.0f;
                mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                mActivity.getWindow().setAttributes(layoutParams);
            }
        });

        Animation mAnimationShow = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        mAnimationShow.setDuration(300);
    }

    public View mParent;

    /**
     * Returns early while mIsDismiss is set. Otherwise it closes the popup, which triggers the
     * OnDismissListener registered in the constructor.
     */
    public void dismiss() {
        if (mIsDismiss) {
            return;
        }

        mPopupWindow.dismiss();
        mIsDismiss = false;
        mCalenderView.setClickable(true);
        Animation mAnimationExit = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);

        mAnimationExit.setDuration(300);
        mAnimationExit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mCalenderView.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPopupWindow.dismiss();
                mIsDismiss = false;
                mCalenderView.setClickable(true);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Static, so cached months stay for the life of the process and are shared by every popup.
     * Keys combine the device serial, channel and the "yyyy-MM" month (see getCacheKey).
     */
    public static final Map<String, List<ItemVideoDay>> mHasVideoDays = new HashMap<>();

    /**
     * 本地录像日期查询异步任务
     */
    public class QueryCalendarDataAsyncTask extends HikAsyncTask<Date, Void, Integer> {
        public volatile boolean abort = false;
        /**
         * Day-of-month numbers that have recordings. A set collapses repeated days into one entry.
         */
        public Set<Integer> videoCalendarDataByMonth = new HashSet<>();
        /**
         * Keeps the queried month so onPostExecute builds keys for that month, even if the
         * calendar has since moved to another one.
         */
        public Date qDate;

        private QueryCalendarDataAsyncTask() {}

        @Override
        public Integer doInBackground(Date... params) {
            qDate = params[0];
            int errorCode = 0;
            Set<Integer> localVideoCalendarDataByMonth;
            try {
                DeviceRecordSearchEvent searchEvent = new DeviceRecordSearchEvent();
                searchEvent.setDeviceSerial(mIPlayDataInfo.getPlayDeviceSerial())
                        .setDeviceType(mIPlayDataInfo.getDeviceType())
                        .setDeviceVersion(mIPlayDataInfo.getVersion());
                // By default the played device's serial and channel are used. When a super device
                // serial exists and its channel is positive, that serial and channel drive the
                // lookup, while fatherSerial keeps the played device's serial.
                String fatherSerial = mIPlayDataInfo.getPlayDeviceSerial();
                String sonSerial = mIPlayDataInfo.getPlayDeviceSerial();
                int fatherChannel = mIPlayDataInfo.getPlayChannelNo();
                if (mIPlayDataInfo.playSuperDeviceSerial() != null && mIPlayDataInfo.playSuperChannelNo() > 0) {
                    //mIPlayDataInfo.getPlayDeviceSerial()即为子设备Serial，mIPlayDataInfo.playSuperDeviceSerial()即为主Serial
                    sonSerial = mIPlayDataInfo.playSuperDeviceSerial();
                    fatherChannel = mIPlayDataInfo.playSuperChannelNo();
                }
                localVideoCalendarDataByMonth = RemoteListVideoDataManager.getLocalVideoCalendarDataByMonth(sonSerial, fatherChannel, qDate, fatherSerial, searchEvent);
            } catch (VideoGoNetSDKException e) {
                e.printStackTrace();
                errorCode = 1;
                return errorCode;
            } catch (CASClientSDKException e) {
                e.printStackTrace();
                errorCode = 1;
                return errorCode;
            }
            // A null or empty result still returns 0, so onPostExecute caches an empty list and
            // that month is not queried again.
            if (CollectionUtil.isNotEmpty(localVideoCalendarDataByMonth)) {
                videoCalendarDataByMonth.addAll(localVideoCalendarDataByMonth);
            }
            return errorCode;
        }

        @Override
        public void onPostExecute(Integer errorCode) {
            if (abort) {
                return;
            }
            if (errorCode == 0) {
                List<ItemVideoDay> list;
                // The month comes from qDate rather than the calendar's current page. Its month
                // number is 1-based, matching the "yyyy-MM-dd" day keys built below.
                String qMonthDate = new SimpleDateFormat("yyyy-MM", Locale.getDefault()).format(qDate);

                String[] days = qMonthDate.split("-");
                int year = Integer.valueOf(days[0]);
                int month = Integer.valueOf(days[1]);
                String cacheKey = getCacheKey(qMonthDate);
                // The cache is static and shared, so the key is checked again. If it was filled
                // meanwhile, this result is dropped and the view is not updated a second time.
                if (!mHasVideoDays.containsKey(cacheKey)) {
                    list = new ArrayList<>();
                    for (int k : videoCalendarDataByMonth) {
                        ItemVideoDay itemVideoDay = new ItemVideoDay();
                        itemVideoDay.setCloudStorage(1);
                        String videoKey = getVideoKey(year, month, k);
                        itemVideoDay.setDay(videoKey);
                        list.add(itemVideoDay);
                    }
                    mHasVideoDays.put(cacheKey, list);
                    mCalenderView.addVideoDayList(list);
                }
            }
        }
    }


    /**
     * Zero-pads month and day to two digits. For example, month 3 and day 7 give "-03-" and "07",
     * while values of 10 or more are appended unchanged.
     */
    private String getVideoKey(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(year).append("-");
        if (month < 10) {
            sb.append("0");
        }
        sb.append(month).append("-");
        if (day < 10) {
            sb.append("0");
        }
        sb.append(day);
        return sb.toString();
    }

    /**
     * Always uses the played device serial and channel, even when the query itself ran against the
     * super device.
     */
    private String getCacheKey(String month) {
        return mIPlayDataInfo.getPlayDeviceSerial() + "_" + mIPlayDataInfo.getPlayChannelNo() + "_" + month;
    }

    public void setDateChangeCallback(OnDateChangeCallback dateChangeCallback) {
        mDateChangeCallback = dateChangeCallback;
    }

    /**
     * onDateSelected receives the picked day. onDismiss fires every time the popup closes, just
     * before the window dim is cleared.
     */
    public interface OnDateChangeCallback {
        void onDateSelected(Calendar calendar);

        void onDismiss();
    }
}
