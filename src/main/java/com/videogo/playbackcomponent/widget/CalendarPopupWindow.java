/*
 * Shows a full-screen popup for picking a playback day and, when the source is not local, an hour
 * and minute, while marking the days that have recordings. The constructor inflates and binds the
 * layout, shows the popup and starts a QueryCalendarDataAsyncTask that fetches recording days for
 * the start month and the month before it off the UI thread. When a fetch succeeds, onPostExecute
 * dots those days, adds them to mHasVideoDays and stores each fetched month as a "yyyy/MM" key in
 * calMap, so paging back to it in onDisplayedMonthChange starts no new query. Day clicks set
 * cdate, and the confirm button passes cdate and the wheel positions to the registered listener.
 */
package com.videogo.playbackcomponent.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.ButterKnife;

import com.videogo.back.R;
import com.videogo.common.HikAsyncTask;
import com.videogo.exception.CASClientSDKException;
import com.videogo.exception.VideoGoNetSDKException;
import com.videogo.log.event.DeviceRecordSearchEvent;
import com.videogo.log.scene.OblatixSceneLog;
import com.videogo.playbackcomponent.util.CalendarUtils;
import com.videogo.playbackcomponent.util.RemoteListVideoDataManager;
import com.videogo.playbackcomponent.widget.loop.LoopView;
import com.videogo.playbackcomponent.widget.loop.OnItemSelectedListener;
import com.videogo.playerdata.device.IPlayDataInfo;
import com.videogo.stat.HikAction;
import com.videogo.stat.HikStat;
import com.videogo.util.CollectionUtil;
import com.videogo.util.CommonUtils;
import com.videogo.util.EZDateFormat;
import com.videogo.util.NetworkUtil;
import com.videogo.widget.ExCalendarView;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * Serves as its own listener for month paging and day clicks on the calendar and for item
 * selection on both wheels.
 */
public class CalendarPopupWindow implements ExCalendarView.OnMonthChangeListener,ExCalendarView.OnDateClickListener, OnItemSelectedListener {

    public PopupWindow calendarPopupWindow;
    /**
     * These view fields are filled by ButterKnife.bind in the constructor, so they are null before
     * that call and after unbind.
     */
    public TitleBar mTitleBar;
    public ExCalendarView calendarView;
    public LoopView mHourLoopView;
    public LoopView mMinuteLoopView;
    public ViewGroup mCalenderTimeLayout;
    public TextView mLoadingFailingTv;

    public Activity mContext;
    public IPlayDataInfo playDataInfo;
    public WaitDialog mWaitDialog;
    /**
     * Date the confirm button reports; it starts as the initial date and is replaced by midnight
     * of each clicked day.
     */
    public Date cdate;
    public QueryCalendarDataAsyncTask queryCalendarDataAsyncTask;
    public OnCalendarSelectDayClickListener onCalendarSelectDayClickListener;
    /**
     * Months already fetched with success, stored with the same "yyyy/MM" string as key and value;
     * onDisplayedMonthChange builds that format by hand to look them up.
     */
    public ArrayMap<String, String> calMap = new ArrayMap<>();

    /**
     * Days with recordings as "yyyyMMdd" strings; searchDataSucess only adds to this set and
     * nothing here clears it.
     */
    public Set<String> mHasVideoDays;
    public int parentHeight;
    /**
     * When true, the background query skips both remote lookups and reports success with no days.
     */
    public boolean isLan = false;

    /**
     * When isLoacal is false, the hour and minute wheels are shown and filled with "00" to "23"
     * and "00" to "59".
     */
    public CalendarPopupWindow(Activity context , View parent ,int height ,Date initDate , IPlayDataInfo playDataInfo ,boolean isLoacal ,boolean isSingleDay) {
        this.mContext = context;
        this.parentHeight = height;
        this.playDataInfo = playDataInfo;
        mWaitDialog = new WaitDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        // The back key does not close the wait dialog, so it stays up until onPostExecute
        // dismisses it.
        mWaitDialog.setCancelable(false);
        this.mHasVideoDays = new HashSet<>();
        this.cdate = initDate;
        ViewGroup calendarLayout = (ViewGroup) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.playback_calendar_popup_layout, null, true);
        // Fills the view fields through CalendarPopupWindow_ViewBinding; every use of those fields
        // below depends on this running first.
        ButterKnife.bind(this, calendarLayout);
        if (!isLoacal) {
            mCalenderTimeLayout.setVisibility(View.VISIBLE);
            // The items start at 0, so a wheel's selected index equals the number it shows, which
            // the confirm button relies on.
            mHourLoopView.setItems(digitToStrings(0, 24));
            mMinuteLoopView.setItems(digitToStrings(0, 60));
            mHourLoopView.setListener(this);
            mMinuteLoopView.setListener(this);
        }

        calendarPopupWindow = new PopupWindow(calendarLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        calendarPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        calendarPopupWindow.setAnimationStyle(R.style.popwindowUpAnim);
        calendarPopupWindow.setFocusable(true);
        calendarPopupWindow.setOutsideTouchable(true);
        // Below API 24 the popup is placed at the bottom of parent's window; from API 24 on it is
        // shown as a drop-down anchored to parent.
        if (Build.VERSION.SDK_INT < 24) {
            calendarPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            calendarPopupWindow.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);
        }

        // A start date before the calendar minimum closes the popup at once and skips the query
        // and all listener setup, so the dismiss listener is not yet registered and the caller
        // gets no OnDismissListener call.
        Date minData = CalendarUtils.getMinCalendar();
        if (initDate.getTime() < minData.getTime()) {
            calendarPopupWindow.dismiss();
            return;
        }
        calendarView.setMinDate(minData.getTime());
        Calendar.getInstance().setTime(initDate);
        calendarView.setDate(initDate.getTime());

        // Starts the first fetch; the task's constructor shows the wait dialog and hides the
        // failure text.
        queryCalendarDataAsyncTask = new QueryCalendarDataAsyncTask();
        queryCalendarDataAsyncTask.execute(initDate);


        addTitleProgress();

        calendarView.setOnDateClickListener(this);
        calendarView.setOnMonthChangeListener(this);
        // Dismissal by the cancel button or an outside touch is reported to the caller through
        // OnDismissListener.
        calendarPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (null != onCalendarSelectDayClickListener) {
                    onCalendarSelectDayClickListener.OnDismissListener();
                }
            }
        });
    }

    /**
     * Returns len strings for start up to start + len - 1, with a leading zero below 10; for
     * example (0, 3) gives "00", "01", "02", while values of 100 or more would print unpadded.
     */
    public static String[] digitToStrings(int start, int len) {
        String[] results = new String[len];
        for(int i = start; i < start + len; i++) {
            results[i - start] = (i < 10 ? "0" : "") + i;
        }
        return results;
    }

    @Override
    public void onItemSelected(LoopView loopView, int index) {

    }

    /**
     * Sets the title and adds a Cancel text on the left and a Confirm text on the right of the
     * title bar, each 17dip text with 8dip by 3dip padding and a 10dip outer margin.
     */
    private void addTitleProgress(){

        mTitleBar.setTitle(R.string.select_date);

        TextView tv = new TextView(mContext);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutparams.gravity = Gravity.CENTER;
        layoutparams.setMargins(CommonUtils.dip2px(mContext,10), 0, 0, 0);
        tv.setLayoutParams(layoutparams);
        tv.setText(R.string.cancel);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tv.setPadding(CommonUtils.dip2px(mContext,8), CommonUtils.dip2px(mContext,3), CommonUtils.dip2px(mContext,8), CommonUtils.dip2px(mContext,3));
        tv.setTextColor(mContext.getResources().getColor(R.color.oblatix_common_button_text_4));
        mTitleBar.addLeftView(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HikStat.onEvent(mContext, HikAction.ACTION_PBACK_time_choose_quit);

                // Dismissing here also fires the dismiss listener set in the constructor.
                calendarPopupWindow.dismiss();
            }
        });

        tv = new TextView(mContext);
        LinearLayout.LayoutParams rightlayoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightlayoutparams.gravity = Gravity.CENTER;
        rightlayoutparams.setMargins(0, 0, CommonUtils.dip2px(mContext,10), 0);
        tv.setLayoutParams(rightlayoutparams);
        tv.setText(R.string.confirm);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tv.setTextColor(mContext.getResources().getColor(R.color.oblatix_common_button_text_4));
        tv.setPadding(CommonUtils.dip2px(mContext,8), CommonUtils.dip2px(mContext,3), CommonUtils.dip2px(mContext,8), CommonUtils.dip2px(mContext,3));
        mTitleBar.addRightView(tv);

        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens without a listener or a date. The wheel indexes are read even
                // when the wheels are hidden for a local source, and the popup is not dismissed
                // here; the listener receives it to do that.
                if ((null != onCalendarSelectDayClickListener) && cdate != null) {
                    onCalendarSelectDayClickListener.onCalendarSelectDayClickListener(calendarPopupWindow, cdate,mHourLoopView.getSelectedItem(),mMinuteLoopView.getSelectedItem() );
                }

            }
        });

    }

    /**
     * For each day number in recDays, draws a dot on that day of date's month and records it as
     * "yyyyMMdd"; for example, day 5 in the third month yields a key ending in "0305". Null or
     * empty input changes nothing.
     */
    private void searchDataSucess(Set<Integer> recDays, Date date) {

        if (CollectionUtil.isNotEmpty(recDays)) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            for (Integer i : recDays) {
                calendarView.showDot(year, month, i, true);
                // One Calendar instance is reused for each day; only year, month and day are
                // reset, so the time of day stays as in date.
                calendar.set(year, month, i);
                String key = EZDateFormat.format("yyyyMMdd",calendar);
                mHasVideoDays.add(key);
            }
        }
    }

    public PopupWindow getCalendarPopupWindow() {
        return calendarPopupWindow;
    }

    /**
     * Fetches the recording days for the month of the given date and for the month before it. The
     * result is 0 for success, including the isLan case, and 1 when either SDK exception is
     * thrown. Create it on the UI thread, because its constructor changes views.
     */
    public class QueryCalendarDataAsyncTask extends HikAsyncTask<Date, Void, Integer> {

        public Date qDate;
        /**
         * Starts equal to qDate and is moved one month back inside doInBackground before the
         * second query.
         */
        public Date qLastDate;
        /**
         * When set, onPostExecute only closes the wait dialog and leaves the calendar untouched.
         */
        public volatile boolean abort = false;
        public Set<Integer> videoCalendarDataByMonth;
        public Set<Integer> videoLastCalendarDataByMonth;

        public QueryCalendarDataAsyncTask() {
            videoCalendarDataByMonth = new HashSet<>();
            videoLastCalendarDataByMonth = new HashSet<>();
            mWaitDialog.show();
            mLoadingFailingTv.setVisibility(View.GONE);
        }

        @Override
        public Integer doInBackground(Date... params) {
            qDate = params[0];
            qLastDate = params[0];
            OblatixSceneLog.generateReportId();
            if (isLan) {
                return 0;
            }else {
                try {
                    DeviceRecordSearchEvent event = new DeviceRecordSearchEvent();
                    event.setDeviceSerial(playDataInfo.getPlayDeviceSerial())
                            .setDeviceType(playDataInfo.getDeviceType())
                            .setDeviceVersion(playDataInfo.getVersion());
                    String playDeviceSerial = playDataInfo.getPlayDeviceSerial();
                    String searchDeviceSerial = playDataInfo.getPlayDeviceSerial();
                    int searchChannelNo = playDataInfo.getPlayChannelNo();
                    // search through the super device when the camera is attached to one
                    if (playDataInfo.playSuperDeviceSerial() != null && playDataInfo.playSuperChannelNo() > 0) {
                        searchDeviceSerial = playDataInfo.playSuperDeviceSerial();
                        searchChannelNo = playDataInfo.playSuperChannelNo();
                    }
                    Set<Integer> videoDataSet = RemoteListVideoDataManager
                        .getLocalVideoCalendarDataByMonth(searchDeviceSerial, searchChannelNo, qDate, playDeviceSerial, event);
                    // Only non-empty results are merged, so a null or empty set leaves that month
                    // without dots.
                    if (CollectionUtil.isNotEmpty(videoDataSet)) {
                        videoCalendarDataByMonth.addAll(videoDataSet);
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(qLastDate);
                    // Calendar.add crosses year bounds and clamps the day; for example, the 31st
                    // of a month whose previous month has 30 days moves to the 30th of that month,
                    // and a January date moves to December of the year before.
                    calendar.add(Calendar.MONTH, -1);
                    qLastDate = calendar.getTime();

                    // The previous-month query builds a fresh event and repeats the same
                    // super-device choice as the first query.
                    event = new DeviceRecordSearchEvent();
                    event.setDeviceSerial(playDataInfo.getPlayDeviceSerial())
                            .setDeviceType(playDataInfo.getDeviceType())
                            .setDeviceVersion(playDataInfo.getVersion());
                    playDeviceSerial = playDataInfo.getPlayDeviceSerial();
                    searchDeviceSerial = playDataInfo.getPlayDeviceSerial();
                    searchChannelNo = playDataInfo.getPlayChannelNo();
                    if (playDataInfo.playSuperDeviceSerial() != null && playDataInfo.playSuperChannelNo() > 0) {
                        searchDeviceSerial = playDataInfo.playSuperDeviceSerial();
                        searchChannelNo = playDataInfo.playSuperChannelNo();
                    }
                    videoDataSet = RemoteListVideoDataManager
                        .getLocalVideoCalendarDataByMonth(searchDeviceSerial, searchChannelNo, qLastDate, playDeviceSerial, event);
                    if (CollectionUtil.isNotEmpty(videoDataSet)) {
                        videoLastCalendarDataByMonth.addAll(videoDataSet);
                    }
                    // Reached only when both queries complete; if the second throws, the result is
                    // 1 and the first month's days are not shown either.
                    return 0;
                } catch (VideoGoNetSDKException e) {
                    e.printStackTrace();
                    return 1;
                } catch (CASClientSDKException e) {
                    e.printStackTrace();
                    return 1;
                }
            }
        }

        @Override
        public void onPostExecute(Integer result) {

            // The dialog is closed before the abort check so it is never left on screen.
            mWaitDialog.dismiss();
            if (abort) {
                return;
            }
            if (result == 0) {
                mLoadingFailingTv.setVisibility(View.GONE);
                mLoadingFailingTv.setOnClickListener(null);
                searchDataSucess(videoCalendarDataByMonth, qDate);

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM", Locale.getDefault());
                String key = sdf.format(qDate);
                // A month is cached after any successful fetch, including one with no recording
                // days, so an empty month is not queried again.
                if (!calMap.containsKey(key)) {
                    calMap.put(key, key);
                }

                // The previous month is drawn and cached too, which is why paging back one month
                // usually starts no query.
                searchDataSucess(videoLastCalendarDataByMonth, qLastDate);

                sdf = new SimpleDateFormat("yyyy/MM", Locale.getDefault());
                key = sdf.format(qLastDate);
                if (!calMap.containsKey(key)) {
                    calMap.put(key, key);
                }

            } else {
                // On failure the failure text becomes a retry button for qDate; calMap is left
                // unchanged, so paging back to this month queries again.
                mLoadingFailingTv.setVisibility(View.VISIBLE);
                mLoadingFailingTv.setOnClickListener(new CalenarOnClickListener(qDate));
            }
        }
    }

    @Override
    public void onDisplayedMonthChange(ExCalendarView exCalendarView, int year, int month) {
        if (!NetworkUtil.isNetworkAvailable(mContext)) {
            CommonUtils.showToast(mContext, R.string.no_network_connection_search_fail);
            return;
        }
        String key;
        int realMonth = month + 1;
        if (realMonth > 9) {
            key = year + "/" + (realMonth);
        } else {
            key = year + "/0" + (realMonth);
        }

        if (calMap.containsKey(key)) {
            return;
        }

        Calendar calendar = Calendar.getInstance();
        // Queries from the first day of the displayed month; the time fields keep the current
        // time.
        calendar.set(year, realMonth - 1, 1);
        // The running fetch is cancelled with interruption and replaced, so
        // queryCalendarDataAsyncTask always refers to the newest query.
        if(queryCalendarDataAsyncTask != null){
            queryCalendarDataAsyncTask.cancel(true);
            queryCalendarDataAsyncTask = null;
        }
        queryCalendarDataAsyncTask = new QueryCalendarDataAsyncTask();
        queryCalendarDataAsyncTask.execute(calendar.getTime());
    }

    @Override
    public boolean onDayClick(ExCalendarView exCalendarView, int year, int month, int day) {
        // month is 0-based, as GregorianCalendar expects, so cdate becomes midnight of the clicked
        // day; both wheels then reset to 00.
        GregorianCalendar gregorianCalendar = new GregorianCalendar(year, month, day);
        cdate = gregorianCalendar.getTime();
        mMinuteLoopView.setCurrentPosition(0);
        mHourLoopView.setCurrentPosition(0);
        return true;
    }

    /**
     * Retry handler for a failed fetch: it cancels any running task and starts a new one for the
     * same date.
     */
    public class CalenarOnClickListener implements View.OnClickListener {
        public Date qDate;
        public CalenarOnClickListener(Date qDate) {
            this.qDate = qDate;
        }

        @Override
        public void onClick(View view) {
            if (queryCalendarDataAsyncTask != null) {
                queryCalendarDataAsyncTask.cancel(true);
                queryCalendarDataAsyncTask = null;
            }
            queryCalendarDataAsyncTask = new QueryCalendarDataAsyncTask();
            queryCalendarDataAsyncTask.execute(qDate);
        }
    }

    public interface OnCalendarSelectDayClickListener {
        /**
         * hour and minte are the selected wheel indexes, which equal the values shown because both
         * wheels start at 0.
         */
        void onCalendarSelectDayClickListener(PopupWindow pw, Date calendarDate ,int hour ,int minte);
        void OnDismissListener();

    }

    public void setOnCalendarSelectDayClickListener(OnCalendarSelectDayClickListener listener) {
        this.onCalendarSelectDayClickListener = listener;
    }

    public void updateWindow(){
        if(null == calendarPopupWindow){
            return;
        }
        Rect r = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int statusBarHeight = r.top;
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;

        // Reapplies the match-parent size to the popup when one exists.
        calendarPopupWindow.update(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
