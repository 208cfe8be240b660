/*
 * Shows a full-width calendar popup anchored to the bottom of the parent and dims the activity
 * window. It preselects a given date and marks days that have cloud recordings, fetched for the
 * device serial and channel. The constructor shows the popup at once and then starts the fetch.
 * Day taps in the calendar become a Calendar passed to the callback. Closing the popup by any
 * route restores the window and notifies the callback. The marked-day list is static, so a new
 * popup first shows whatever the previous fetch stored until its own fetch answers.
 */
package com.videogo.playbackcomponent.widget.calendar;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.oblatix.dranevo.AsyncListener;
import com.oblatix.dranevo.From;
import com.videogo.back.R;
import com.videogo.playbackcomponent.http.data.PlaybackCloudRepository;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;
import com.videogo.playerdata.device.IPlayDataInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class CloudCalenderPopupWindow {

    public Activity mActivity;
    public PopupWindow mPopupWindow;
    public View mParent;
    @BindView(R.id.calender)
    public CloudCalenderView mCalenderView;

    /**
     * Shared by every instance and replaced in place by setItemVideoDays rather than reassigned.
     */
    public static final List<ItemVideoDay> mHasVideoDays = new ArrayList<>();
    public boolean mIsDismiss = false;
    public Date mSelectedDay;
    public IPlayDataInfo mIPlayDataInfo;
    public OnDateChangeCallback mDateChangeCallback;

    public CloudCalenderPopupWindow(Activity activity, View parent, IPlayDataInfo iPlayDataInfo, Date selectDay) {
        mActivity = activity;
        mParent = parent;
        mIPlayDataInfo = iPlayDataInfo;
        mSelectedDay = selectDay;

        View contentView = LayoutInflater.from(mActivity).inflate(R.layout.playback_cloud_calendar_popup_layout, null, false);
        ButterKnife.bind(this, contentView);

        // The date is formatted with a fixed pattern and split into year, month and day. One is
        // taken off the month because the calendar view and Calendar.set both count months from
        // zero, so a month field of 03 becomes 2.
        String selectedDay = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(mSelectedDay);
        String[] days = selectedDay.split("-");
        mCalenderView.setSelectedDay(Integer.parseInt(days[0]), Integer.parseInt(days[1]) - 1, Integer.parseInt(days[2]));
        mCalenderView.setDateSelectListener(new CloudCalenderView.DateSelectListener() {
            @Override
            public void onDismiss() {
                dismiss();
            }

            @Override
            public void onDaySelected(int year, int month, int day) {
                if (mDateChangeCallback != null) {
                    // getInstance carries the current time of day, and set only replaces year,
                    // month and day, so the hour and minute passed on are those of the tap.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(year, month, day);
                    mDateChangeCallback.onDateSelected(calendar);
                }
            }

            @Override
            public void onMonthChange(int year, int month) {

            }
        });

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; the final argument makes the
        // popup focusable.
        mPopupWindow = new PopupWindow(contentView, -1, -2, true);
        mPopupWindow.setFocusable(true);
        // Touches outside close the popup, which also runs the dismiss listener below.
        mPopupWindow.setOutsideTouchable(true);

        mPopupWindow.setAnimationStyle(R.style.pop_bottom);
        mPopupWindow.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);

        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        // Fades the whole activity window to 30% while the popup is open; the dismiss listener
        // puts it back to 1.0.
        lp.alpha = 0.3f;
        mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mActivity.getWindow().setAttributes(lp);

        // Shows the days held from an earlier fetch right away, before this popup's own fetch
        // returns.
        mCalenderView.setVideoDayList(mHasVideoDays);
        mPopupWindow.setOnDismissListener(() -> {
            if (mDateChangeCallback != null) {
                mDateChangeCallback.onDismiss();
            }
            WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
            params.alpha = 1.0F;
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            mActivity.getWindow().setAttributes(params);
        });
        TranslateAnimation startAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1.0F, Animation.RELATIVE_TO_SELF, 0F);
        startAnim.setDuration(300);

        // The fetch starts after the popup is shown. On error the shared list is cleared.
        startSearchData();
    }

    private void startSearchData() {
        // Day data is requested per device serial and channel; both the result and an error
        // replace the shared list.
        PlaybackCloudRepository.hasVideoDays(mIPlayDataInfo.getPlayDeviceSerial(), mIPlayDataInfo.getPlayChannelNo())
                .asyncRemote(new AsyncListener<List<ItemVideoDay>, Exception>() {
                    @Override
                    public void onError(Exception data) {
                        super.onError(data);
                        // A failed fetch clears the marks instead of leaving the previous device's
                        // days.
                        setItemVideoDays(null);
                    }

                    @Override
                    public void onResult(List<ItemVideoDay> data, From from) {
                        setItemVideoDays(data);
                    }
                });
    }

    public void dismiss() {
        if (mIsDismiss) {
            return;
        }
        // Closing the popup here fires the dismiss listener, which restores the window and calls
        // back.
        mPopupWindow.dismiss();
        mIsDismiss = false;
        mCalenderView.setClickable(true);

        TranslateAnimation endAnim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 1.0F);
        endAnim.setDuration(300);
        endAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                mCalenderView.setClickable(false);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mPopupWindow.dismiss();
                mCalenderView.setClickable(true);
                mIsDismiss = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    public void setDateChangeCallback(OnDateChangeCallback callback) {
        mDateChangeCallback = callback;
    }

    /**
     * Null is treated as an empty list, which removes all marks from the calendar.
     */
    public void setItemVideoDays(@Nullable List<ItemVideoDay> data) {
        mHasVideoDays.clear();
        if (data == null) {
            data = new ArrayList<>();
        }
        mHasVideoDays.addAll(data);
        // Pushes the refreshed shared list to the view so the marks redraw.
        mCalenderView.setVideoDayList(mHasVideoDays);
    }

    public interface OnDateChangeCallback {
        void onDateSelected(Calendar calendar);

        void onDismiss();
    }

}
