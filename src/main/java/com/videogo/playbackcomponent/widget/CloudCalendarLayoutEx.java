/*
 * Implements a horizontal strip of the last 30 days that can slide in and out vertically. The
 * adapter maps each row position to a date counted back from an anchor date. It highlights the row
 * matching mCurrentDate and puts a dot on days found in mVideoDayList. Taps on days, the calendar
 * button, the ad text and a pull from the start edge are forwarded to an
 * OnVideoCalendarSelectedDateListener. The show/hide motion moves the layout's top margin between
 * -height and 0. A Timer thread posts steps to mHandler, which applies them to the layout and
 * cancels the timer once an end is reached.
 */
package com.videogo.playbackcomponent.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.videogo.back.R;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;
import com.videogo.playbackcomponent.ui.cvlist.cloudVideoList.OnVideoCalendarSelectedDateListener;
import com.videogo.util.EZDateFormat;
import com.videogo.util.LogUtil;
import com.videogo.widget.PullToRefreshFooter;
import com.videogo.widget.Utils;
import com.videogo.widget.pulltorefresh.IPullToRefresh;
import com.videogo.widget.pulltorefresh.LoadingLayout;
import com.videogo.widget.pulltorefresh.PullToRefreshBase;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CloudCalendarLayoutEx extends LinearLayout implements View.OnClickListener {
    public static final String TAG = "CloudCalendarLayoutEx";
    public static final int ITEM_TIME = 10;
    public static final int TIME_DURATION = 150;

    public PullToReshHorizontalRecycleView mCalendarRecyclerView;

    public ImageView mCalendarBtn;

    public TextView cloudAdViewInfoTv;

    public View divider;

    public CalendarRecyclerAdapter mCalendarRecyclerAdapter;

    public Date mCurrentDate;

    public static final int SHOW_CALENDAR_LAYOUT_HANDLER = 35;

    public Timer mTimer;
    public TimerTask mTimerTask;

    public WeakReference<Context> mWeakReference;


    /**
     * The Handler is created without a looper, so it runs on the thread that builds the view.
     * Timer steps are applied here instead of on the Timer thread. A false result from
     * onTouchScrollVertical means the margin hit 0 or -height, and that stops the timer.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages are dropped once the context behind the weak reference has been collected.
            if (mWeakReference.get() == null) {
                return;
            }
            switch (msg.what) {
                case SHOW_CALENDAR_LAYOUT_HANDLER: {
                    if (!onTouchScrollVertical(msg.arg1)) {
                        cancelAnimation();
                    }
                }
                break;
            }
        }
    };

    public CloudCalendarLayoutEx(Context context) {
        this(context, null);
    }

    public CloudCalendarLayoutEx(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudCalendarLayoutEx(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated and added before ButterKnife.bind, because binding looks up
        // these child views.
        super.addView((ViewGroup)
                LayoutInflater.from(context).inflate(R.layout.playback_cloud_calendar_layout, this, false));
        ButterKnife.bind(this);
        mWeakReference = new WeakReference<>(context);
        mCalendarRecyclerView.getRefreshableView().setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        // The anchor is now and today sits at position 29, the last of the 30 rows. Scrolling to
        // 29 below opens the strip on today.
        mCalendarRecyclerAdapter = new CalendarRecyclerAdapter(context, new Date(), 29);
        mCalendarRecyclerView.getRefreshableView().setAdapter(mCalendarRecyclerAdapter);
        mCalendarRecyclerView.getRefreshableView().scrollToPosition(29);
        // Adds 5 px of spacing on every side of each day cell.
        mCalendarRecyclerView.getRefreshableView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.set(5, 5, 5, 5);
            }
        });

        // The header, the start edge of this horizontal list, gets PullToRefreshLefter; the footer
        // gets PullToRefreshFooter.
        mCalendarRecyclerView.setLoadingLayoutCreator(new PullToRefreshBase.LoadingLayoutCreator() {
            @Override
            public LoadingLayout create(Context context, boolean headerOrFooter, PullToRefreshBase.Orientation orientation) {
                if (headerOrFooter) {
                    return new PullToRefreshLefter(context);
                } else {
                    return new PullToRefreshFooter(context);
                }
            }
        });

        mCalendarRecyclerView.setMode(IPullToRefresh.Mode.PULL_FROM_START);

        mCalendarRecyclerView.setFooterRefreshEnabled(false);

        // The pull is completed at once and only reported to the listener, so no refresh spinner
        // stays visible.
        mCalendarRecyclerView.setOnRefreshListener(new IPullToRefresh.OnRefreshListener<RecyclerView>() {
            @Override
            public void onRefresh(PullToRefreshBase<RecyclerView> refreshView, boolean start) {
                mCalendarRecyclerView.onRefreshComplete();
                if (mOnVideoCalendarSelectedDateListener != null) {
                    mOnVideoCalendarSelectedDateListener.onVideoCalendarRefreshListener(refreshView, start);
                }
            }
        });
        mCurrentDate = new Date();
    }

    // The last position is the given date; each earlier position is one day before it.
    private Date calculateDate(Date date, int position) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar is lenient, so a DATE value below 1 rolls back into the previous month. For
        // example, anchor March 3 with position 26 sets DATE to 3 - 3 = 0, which becomes the last
        // day of February.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - (CalendarRecyclerAdapter.CALENDAR_DAYS - position
                - 1));
        return new Date(calendar.getTimeInMillis());
    }

    /**
     * Returns the Date last given to setCurrentDate, or the construction time.
     */
    public Date getCurrentDateString() {
        return mCurrentDate;
    }

    /**
     * Days from date up to today, by day-of-year across years: today gives 0 and yesterday gives 1.
     */
    private int getCalendarPosition(Date date) {
        // Example across a year boundary: now is January 2 (dayNow 2) and the date is December 31
        // of a 365-day year. daySelect becomes 365 - 365 = 0, so the result is 2.
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.setTime(new Date());
        int dayNow = calendarNow.get(Calendar.DAY_OF_YEAR);

        Calendar calendarSelect = Calendar.getInstance();
        calendarSelect.setTime(date);
        int daySelect = calendarSelect.get(Calendar.DAY_OF_YEAR);
        while (calendarSelect.get(Calendar.YEAR) < calendarNow.get(Calendar.YEAR)) {
            daySelect -= calendarSelect.getActualMaximum(Calendar.DAY_OF_YEAR);
            calendarSelect.add(Calendar.YEAR, 1);
        }
        return dayNow - daySelect;
    }

    private void loadDateStatus(ImageView imageView, String dateStringByYear) {
        // The dot is hidden first so that a recycled holder does not keep the previous day's dot.
        imageView.setVisibility(View.GONE);
        if (mVideoDayList == null || mVideoDayList.isEmpty()) {
            return;
        }
        for (ItemVideoDay itemDay : mVideoDayList) {
            LogUtil.d(TAG, "dateStringByYear:" + dateStringByYear + ",itemDay:" + itemDay.getDay());
            // Days match as "yyyy-MM-dd" strings, and the first match wins. A cloudStorage value
            // of 1 picks the storage dot; any other value picks the space dot.
            if (itemDay.getDay().equals(dateStringByYear)) {
                imageView.setVisibility(View.VISIBLE);
                if (itemDay.getCloudStorage() == 1) {
                    imageView.setImageResource(R.drawable.cloud_storage_dot);
                } else {
                    imageView.setImageResource(R.drawable.cloud_space_dot);
                }
                break;
            }
        }
    }

    public List<ItemVideoDay> mVideoDayList;

    public void setVideoDayList(List<ItemVideoDay> list) {
        mVideoDayList = list;
        // Rebinds every row so that the dots reflect the new list.
        mCalendarRecyclerAdapter.notifyDataSetChanged();
    }


    /**
     * Always has 30 rows, with the anchor date in the last one. Dates are computed in
     * onBindViewHolder, not stored per row.
     */
    public class CalendarRecyclerAdapter extends RecyclerView.Adapter<CalendarRecyclerAdapter.MainHolder> {
        public static final int CALENDAR_DAYS = 30;

        public Context mContext;

        /**
         * The anchor date passed to calculateDate for every row.
         */
        public Date mSelectedDate;

        /**
         * The row labelled with the "today" string instead of its MM/dd date.
         */
        public int todayPosition;

        public int mImageWidth, mImageHeight;

        public CalendarRecyclerAdapter(Context context, Date date, int todayPosition) {
            mContext = context;
            mSelectedDate = date;
            this.todayPosition = todayPosition;
            // Every item is given a fixed size of 45 by 60 dp, converted to pixels here.
            mImageHeight = Utils.dp2px(mContext, 60);
            mImageWidth = Utils.dp2px(mContext, 45);
        }

        @NonNull
        @Override
        public MainHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MainHolder(LayoutInflater.from(mContext).inflate(R.layout.playback_cloud_calendar_adapter,
                    parent,
                    false),
                    mImageWidth,
                    mImageHeight);
        }

        @Override
        public void onBindViewHolder(@NonNull MainHolder holder, int position) {
            Date date = calculateDate(mSelectedDate, position);
            CharSequence showDate = EZDateFormat.format("MM/dd", date);
            String dateString = EZDateFormat.format("yyyy-MM-dd", date);
            // Comparing formatted day strings ignores the time of day, so any time on the selected
            // day highlights that row.
            String currentDateString = EZDateFormat.format("yyyy-MM-dd", mCurrentDate);
            holder.mDateText.setSelected(dateString.equals(currentDateString));
            holder.mDateText.setTextColor(ContextCompat.getColor(mContext, dateString.equals(currentDateString) ?
                    R.color.playback_white : R.color.playback_333333));
            holder.mDateText.setText(position == todayPosition ? mContext.getText(R.string.today) : showDate);

            loadDateStatus(holder.mDateStatus, dateString);

            // Each bind makes a new listener that carries this row's computed date.
            holder.mDateText.setOnClickListener(new OnSelectedDateClickListener(date));
        }

        @Override
        public int getItemCount() {
            return CALENDAR_DAYS;
        }

        public class MainHolder extends RecyclerView.ViewHolder {
            public TextView mDateText;

            public ImageView mDateStatus;

            public MainHolder(View itemView, int width, int height) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                // The item is inflated with a parent, so its layout params exist and their size
                // can be overwritten.
                itemView.getLayoutParams().width = width;
                itemView.getLayoutParams().height = height;
            }
        }
    }

    public void setCurrentDate(Date date) {
        mCurrentDate = date;
        // Maps days-ago to a row: 3 days ago gives 29 - 3 = 26. Dates more than 29 days back, or
        // in the future, fall outside 0..29. They are still stored and rebound, but no scroll
        // happens.
        int pos = CalendarRecyclerAdapter.CALENDAR_DAYS - 1 - getCalendarPosition(mCurrentDate);
        LogUtil.d(TAG, "position:" + pos);
        if (pos >= 0 && pos < CalendarRecyclerAdapter.CALENDAR_DAYS) {
            mCalendarRecyclerView.getRefreshableView().scrollToPosition(pos);
        }
        mCalendarRecyclerAdapter.notifyDataSetChanged();
    }

    public OnVideoCalendarSelectedDateListener mOnVideoCalendarSelectedDateListener;

    public void setOnVideoCalendarSelectedDateListener(OnVideoCalendarSelectedDateListener listener) {
        mOnVideoCalendarSelectedDateListener = listener;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The calendar button reuses the refresh callback with start set to true and passes the
        // strip's view.
        if (viewId == R.id.calendar_btn) {
            if (mOnVideoCalendarSelectedDateListener != null) {
                mOnVideoCalendarSelectedDateListener.onVideoCalendarRefreshListener(mCalendarRecyclerView, true);
            }
        } else if (viewId == R.id.cloud_adview_info) {
            if (mOnVideoCalendarSelectedDateListener != null) {
                mOnVideoCalendarSelectedDateListener.onCloudAdViewClickListener();
            }
        }
    }

    public void setCloudAdViewInfo(SpannableString info) {
        // The ad text and the divider are shown one at a time: the divider appears only when there
        // is no ad text.
        if (info == null || TextUtils.isEmpty(info)) {
            cloudAdViewInfoTv.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        } else {
            cloudAdViewInfoTv.setText(info);
            cloudAdViewInfoTv.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        }
    }

    public void setCloudAdViewInfo(String info) {
        if (TextUtils.isEmpty(info)) {
            cloudAdViewInfoTv.setVisibility(View.GONE);
            divider.setVisibility(View.VISIBLE);
        } else {
            cloudAdViewInfoTv.setText(info);
            cloudAdViewInfoTv.setVisibility(View.VISIBLE);
            divider.setVisibility(View.GONE);
        }
    }

    /**
     * Shifts the top margin by distance and clamps it to [-height, 0]. It returns true while the
     * layout is still between the two ends. Example with height 100 and margin -40: a distance of
     * 10 gives -30 and returns true; a distance of 50 gives 10, which clamps to 0 and returns
     * false.
     */
    public boolean onTouchScrollVertical(float distance) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        int topMargin = (int) (layoutParams.topMargin + distance);
        int height = getHeight();
        if (topMargin < -height) {
            topMargin = -height;
        } else if (topMargin > 0) {
            topMargin = 0;
        }
        layoutParams.topMargin = topMargin;
        setLayoutParams(layoutParams);
        LogUtil.debugLog("CloudVideoCalendarActivity", "distance:" + distance + ",topMargin:" + topMargin + "," +
                "mCalendarHeight:" + height);
        if (Math.abs(topMargin) == height || topMargin == 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Null-safe and repeatable, so it can be called before starting a new timer and again on
     * teardown.
     */
    public void cancelAnimation() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
    }

    public void showCalendarLayout() {
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        final int topMargin = layoutParams.topMargin;
        // The animation only runs while the layout is partly or fully hidden.
        if (topMargin < 0) {
            cancelAnimation();
            mTimer = new Timer();
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    // The start margin is captured once, so every step is the same size, and
                    // Math.min keeps the step at least 1 px. With a margin of -160, -160 / 16 =
                    // -10, so each tick moves down 10 px. Ticks run every 10 ms after a 1 s delay.
                    int step = Math.min(-1, topMargin / (TIME_DURATION / ITEM_TIME + 1));
                    Message obtainMessage = mHandler.obtainMessage();
                    obtainMessage.what = SHOW_CALENDAR_LAYOUT_HANDLER;
                    obtainMessage.arg1 = -step;
                    mHandler.sendMessage(obtainMessage);
                }
            };
            mTimer.schedule(mTimerTask, 1000, ITEM_TIME);
        }
    }

    /**
     * Posts time/ITEM_TIME + 1 steps of -distance/(time/ITEM_TIME + 1) to the given handler, one
     * every ITEM_TIME ms, then one more step. For distance 160 and time 150, that is 17 messages
     * with arg1 -10.
     */
    public class ShowAnimation extends Thread {

        public int distance;

        public int time;

        public Handler mHandler;

        public ShowAnimation(int distance1, int time1, Handler handler) {
            distance = distance1;
            time = time1;
            mHandler = handler;
        }

        @Override
        public void run() {
            int i = 1;
            int step = distance / (time / ITEM_TIME + 1);
            while (i <= time / ITEM_TIME + 1) {
                Message obtainMessage = mHandler.obtainMessage();
                obtainMessage.what = SHOW_CALENDAR_LAYOUT_HANDLER;
                obtainMessage.arg1 = -step;
                mHandler.sendMessage(obtainMessage);
                i++;
                try {
                    Thread.sleep(ITEM_TIME);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            Message obtainMessage = mHandler.obtainMessage();
            obtainMessage.what = SHOW_CALENDAR_LAYOUT_HANDLER;
            obtainMessage.arg1 = -step;
            mHandler.sendMessage(obtainMessage);
        }
    }

    /**
     * Reports whether the layout can still move: upward unless it is fully hidden, downward unless
     * it is fully shown.
     */
    public boolean onInterceptTouchScrollVertical(boolean up) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getLayoutParams();
        int topMargin = layoutParams.topMargin;
        int height = getHeight();

        if (up) {
            if (topMargin == -height) {
                return false;
            }
        } else {
            if (topMargin == 0) {
                return false;
            }
        }
        return true;
    }


    public void onDestory() {
        cancelAnimation();
        // Pending step messages are removed so that none reach the layout after teardown.
        mHandler.removeCallbacksAndMessages(null);
    }

    public class OnSelectedDateClickListener implements View.OnClickListener {

        public Date calDate;

        public OnSelectedDateClickListener(Date date) {
            this.calDate = date;
        }

        @Override
        public void onClick(View view) {
            // Nothing happens on a tap until a listener is set. The row is selected before the
            // listener hears about it.
            if (mOnVideoCalendarSelectedDateListener != null) {
                setCurrentDate(calDate);
                mOnVideoCalendarSelectedDateListener.onVideoCalendarSelectedDateListener(calDate);
            }
        }
    }
}
