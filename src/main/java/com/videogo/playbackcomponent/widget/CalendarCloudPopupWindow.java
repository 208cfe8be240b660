/*
 * Shows a full-screen popup in which the user picks a day for cloud playback, plus an hour and a
 * minute unless the popup is for downloads. The constructor inflates the layout, binds its views
 * through ButterKnife and shows the popup. It then limits the calendar to the CalendarUtils
 * minimum date and marks the days that have recordings, taken from the list passed in or from an
 * asynchronous repository query. A day click updates cdate and resets the time wheels. The confirm
 * button hands cdate and the wheels' selected items to the OnCalendarSelectDayClickListener, and
 * dismissing the popup notifies that listener.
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

import butterknife.ButterKnife;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.back.R;
import com.videogo.playbackcomponent.http.data.PlaybackCloudRepository;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;
import com.videogo.playbackcomponent.widget.CalendarPopupWindow.OnCalendarSelectDayClickListener;
import com.videogo.playbackcomponent.util.CalendarUtils;
import com.videogo.playbackcomponent.widget.loop.LoopView;
import com.videogo.playbackcomponent.widget.loop.OnItemSelectedListener;
import com.videogo.playerdata.device.IPlayDataInfo;
import com.videogo.util.CommonUtils;
import com.videogo.util.EZDateFormat;
import com.videogo.util.LogUtil;
import com.videogo.widget.ExCalendarView;
import com.videogo.widget.TitleBar;
import com.videogo.widget.WaitDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class CalendarCloudPopupWindow implements ExCalendarView.OnDateClickListener, OnItemSelectedListener {

    public PopupWindow calendarPopupWindow;
    public Activity mContext;
    public IPlayDataInfo playDataInfo;
    /**
     * Set through setOnCalendarSelectDayClickListener after construction; both places that use it
     * check for null, so events before then reach no one.
     */
    public OnCalendarSelectDayClickListener onCalendarSelectDayClickListener;
    public int parentHeight;
    /**
     * The chosen day, at first the constructor's date; each day click replaces it with midnight of
     * the clicked day.
     */
    public Date cdate;
    /**
     * Holds a copy of the list passed to the constructor. It stays empty when the days come from
     * the remote query, because those results are only drawn on the calendar.
     */
    public List<ItemVideoDay> mHasVideoDays;
    public WaitDialog mWaitDialog;
    public TitleBar mTitleBar;
    public ExCalendarView calendarView;
    /**
     * These view fields are filled by ButterKnife.bind in the constructor and are null until that
     * call.
     */
    public LoopView mHourLoopView;
    public LoopView mMinuteLoopView;
    public ViewGroup mCalenderTimeLayout;
    public TextView mLoadingFailingTv;

    /**
     * cdate and videoDays must be non-null, because both are dereferenced here. When isDownload is
     * false, the time layout is shown and the wheels get "00" to "23" and "00" to "59".
     */
    public CalendarCloudPopupWindow(Activity context, View parentView, int parentHeight, Date cdate, IPlayDataInfo playDataInfo, boolean isDownload, List<ItemVideoDay> videoDays) {
        this.mContext = context;
        this.parentHeight = parentHeight;
        this.playDataInfo = playDataInfo;
        mWaitDialog = new WaitDialog(context, android.R.style.Theme_Translucent_NoTitleBar);
        mWaitDialog.setCancelable(false);
        this.cdate = cdate;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup contentView = (ViewGroup) inflater.inflate(R.layout.playback_calendar_popup_layout, null, true);
        // Binding has to come before the code below, which uses the bound view fields.
        ButterKnife.bind(this, contentView);
        if (!isDownload) {
            mCalenderTimeLayout.setVisibility(View.VISIBLE);
            mHourLoopView.setItems(digitToStrings(0, 24));
            mMinuteLoopView.setItems(digitToStrings(0, 60));
            mHourLoopView.setListener(this);
            mMinuteLoopView.setListener(this);
        }

        calendarPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        calendarPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        calendarPopupWindow.setAnimationStyle(R.style.popwindowUpAnim);
        calendarPopupWindow.setFocusable(true);
        calendarPopupWindow.setOutsideTouchable(true);
        // Below API 24 the popup is placed at the bottom of the parent's window; from API 24 on it
        // drops down from parentView with bottom gravity.
        if (Build.VERSION.SDK_INT < 24) {
            calendarPopupWindow.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
        } else {
            calendarPopupWindow.showAsDropDown(parentView, 0, 0, Gravity.BOTTOM);
        }
        Date minDate = CalendarUtils.getMinCalendar();
        // A date before the minimum closes the popup right after it is shown. The rest of the
        // setup, including the dismiss listener, is then skipped, so that dismissal notifies no
        // one.
        if (cdate.getTime() < minDate.getTime()) {
            calendarPopupWindow.dismiss();
            return;
        }
        calendarView.setMinDate(minDate.getTime());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(cdate);
        calendarView.setDate(cdate.getTime());
        addTitleProgress();
        calendarView.setOnDateClickListener(this);
        // An empty list starts a remote query; otherwise the given days are copied and marked at
        // once.
        if (videoDays.isEmpty()) {
            mHasVideoDays = new ArrayList<>();
            startSearchData();
        } else {
            mHasVideoDays = new ArrayList<>();
            mHasVideoDays.addAll(videoDays);
            setItemVideoDays(mHasVideoDays);
        }
        calendarPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onCalendarSelectDayClickListener != null) {
                    onCalendarSelectDayClickListener.OnDismissListener();
                }
            }
        });
    }

    /**
     * Sets the title and adds two text buttons: Cancel on the left dismisses the popup, and
     * Confirm on the right reports the choice.
     */
    private void addTitleProgress() {
        mTitleBar.setTitle(R.string.select_date);
        final TextView tv = new TextView(mContext);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.setMargins(CommonUtils.dip2px(mContext, 10), 0, 0, 0);
        tv.setLayoutParams(lp);
        tv.setText(R.string.common_cancel);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tv.setPadding(CommonUtils.dip2px(mContext, 8), CommonUtils.dip2px(mContext, 3), CommonUtils.dip2px(mContext, 8),
                CommonUtils.dip2px(mContext, 3));
        tv.setTextColor(mContext.getResources().getColor(R.color.oblatix_common_button_text_4));
        mTitleBar.addLeftView(tv);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calendarPopupWindow.dismiss();
            }
        });
        final TextView tvRight = new TextView(mContext);
        lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.CENTER;
        lp.setMargins(0, 0, CommonUtils.dip2px(mContext, 10), 0);
        tvRight.setLayoutParams(lp);
        tvRight.setText(R.string.common_sure);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        tvRight.setTextColor(mContext.getResources().getColor(R.color.oblatix_common_button_text_4));
        tvRight.setPadding(CommonUtils.dip2px(mContext, 8), CommonUtils.dip2px(mContext, 3), CommonUtils.dip2px(mContext, 8),
                CommonUtils.dip2px(mContext, 3));
        mTitleBar.addRightView(tvRight);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm does not close the popup itself; the listener receives the PopupWindow
                // and decides whether to dismiss it.
                if (onCalendarSelectDayClickListener != null && cdate != null) {
                    onCalendarSelectDayClickListener.onCalendarSelectDayClickListener(calendarPopupWindow, cdate, mHourLoopView.getSelectedItem(), mMinuteLoopView.getSelectedItem());
                }
            }
        });
    }

    /**
     * Returns size strings counting up from startNumber, with a leading zero below 10, so (0, 3)
     * gives "00", "01", "02"; numbers of two or more digits are left as they are.
     */
    public static String[] digitToStrings(int startNumber, int size) {
        String[] toStrings = new String[size];
        for (int i = startNumber; i < startNumber + size; i++) {
            toStrings[i - startNumber] = (i < 10 ? "0" : "") + "" + i;
        }
        return toStrings;
    }

    /**
     * Asks the repository for this device channel's days with recordings and marks them when the
     * result arrives; errors go only to the base listener.
     */
    private void startSearchData() {
        PlaybackCloudRepository.hasVideoDays(playDataInfo.getPlayDeviceSerial(), playDataInfo.getPlayChannelNo()).asyncRemote(new AsyncListener<List<ItemVideoDay>, Exception>() {
            @Override
            public void onError(Exception e) {
                super.onError(e);
            }

            @Override
            public void onResult(List<ItemVideoDay> data, From from) {
                setItemVideoDays(data);
            }
        });

    }

    public void dismiss() {
        calendarPopupWindow.dismiss();
    }

    public PopupWindow getCalendarPopupWindow() {
        return calendarPopupWindow;
    }

    public boolean isShowing() {
        return calendarPopupWindow.isShowing();
    }

    @Override
    public boolean onDayClick(ExCalendarView view, int year, int month, int dayOfMonth) {
        // month goes straight into GregorianCalendar, so it is zero-based, like Calendar.MONTH.
        cdate = new GregorianCalendar(year, month, dayOfMonth).getTime();
        // 重置时分
        mMinuteLoopView.setCurrentPosition(0);
        mHourLoopView.setCurrentPosition(0);
        return true;
    }

    /**
     * Parses each day as yyyy-MM-dd and marks it with a normal dot when getCloudStorage() is 1 and
     * a gray dot otherwise. The month comes from Calendar.MONTH and is zero-based, and a null or
     * empty list changes nothing.
     */
    public void setItemVideoDays(List<ItemVideoDay> videoDays) {
        if (videoDays != null && !videoDays.isEmpty()) {
            for (ItemVideoDay itemWeek : videoDays) {
                long time = EZDateFormat.parse("yyyy-MM-dd", itemWeek.getDay());

                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(time);

                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                LogUtil.debugLog("Calendar-------", "year:" + year + ", month:" + month + ", day:" + day);
                if (itemWeek.getCloudStorage() == 1) {
                    calendarView.showDot(year, month, day, true);
                } else {
                    calendarView.showGrayDot(year, month, day, true);
                }
            }
        }
    }

    public void setOnCalendarSelectDayClickListener(OnCalendarSelectDayClickListener onDayClickListener) {
        this.onCalendarSelectDayClickListener = onDayClickListener;
    }

    /**
     * Wheel changes are not tracked here; the selections are read only when Confirm is pressed.
     */
    @Override
    public void onItemSelected(LoopView loopView, int index) {

    }

    /**
     * Resizes the popup to fill its parent again, and does nothing when no popup exists.
     */
    public void updateWindow() {
        if (calendarPopupWindow == null) {
            return;
        }
        final Rect rect = new Rect();
        final View decorView = mContext.getWindow().getDecorView();
        decorView.getWindowVisibleDisplayFrame(rect);
        //状态栏+顶部标题栏高度
        final int top = rect.top;
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int heightPixels = dm.heightPixels;
        calendarPopupWindow.update(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

}
