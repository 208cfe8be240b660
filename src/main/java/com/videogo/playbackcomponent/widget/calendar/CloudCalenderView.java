/*
 * Builds a pageable month calendar for choosing a playback day, with dots on days that have cloud
 * video and highlights for today and the selected day. A ViewPager with an effectively unbounded
 * page count maps each page position to a month offset from today's month, which sits at
 * START_POS. Each page inflates a seven-column RecyclerView whose MonthAdapter fills in leading
 * and trailing days from the neighbouring months. The outer view holds the state every page reads:
 * today, the selected date, the video-day map and the clickable flag. Any change to that state is
 * shown by calling notifyDataSetChanged on the pager adapter, which rebuilds every page, and
 * changes reach the caller through DateSelectListener.
 */
package com.videogo.playbackcomponent.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.videogo.back.R;
import com.videogo.playbackcomponent.http.model.ItemVideoDay;
import com.videogo.stat.HikStat;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class CloudCalenderView extends FrameLayout {
    /**
     * Page position of today's month: half of Integer.MAX_VALUE, so roughly a billion months can
     * be paged in either direction.
     */
    public static final int START_POS = Integer.MAX_VALUE >> 1;
    public ViewPager mViewPager;
    public TextView mYearAndMonthTv;
    public ImageView mPreIv;
    public ImageView mNextIv;
    public ImageView mCloseIv;
    /**
     * Last page reported by onPageSelected or computed by setSelectedDay; it starts on today's
     * month.
     */
    public int mCurrentPage = START_POS;
    public WrapContentViewPager.WrapChildPagerAdapter mMonthPagerAdapter;
    /**
     * Weak handle to the month page that currently draws the selected cell, paired with
     * selectedPos, so a new click can redraw the old cell as unselected.
     */
    public WeakReference<MonthAdapter> mSelectedAdapter;
    public int selectedPos;
    /**
     * Keyed by ItemVideoDay.getDay(); hasData and bindData look entries up with getVideoKey, so a
     * day only gets a dot when getDay() returns that same yyyy-MM-dd form.
     */
    public final Map<String, ItemVideoDay> mVideoDayMap = new HashMap<>();

    public Context mContext;

    public DateSelectListener mDateSelectListener;

    /**
     * Read only by the day-cell click handler; when false, clicks on days are ignored.
     */
    public boolean mIsClickable = true;

    /**
     * Selected date, with a 0-based month as in Calendar; it defaults to today.
     */
    public int mSelectedYear;
    public int mSelectedMonth;
    public int mSelectedDay;
    /**
     * Today's date, fixed when the view is built, with a 0-based month; every page position and
     * every past or future check is measured from it.
     */
    public int mTodayYear;
    public int mTodayMonth;
    public int mTodayDay;

    public CloudCalenderView(@NonNull Context context) {
        this(context, null);
    }

    public CloudCalenderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CloudCalenderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * 恢复到选中状态
     */
    public void setSelectedDay(int selectedYear, int selectedMonth, int selectedDay) {
        mSelectedYear = selectedYear;
        mSelectedMonth = selectedMonth;
        mSelectedDay = selectedDay;
        // Month distance from today decides the page, for example selecting a date five months
        // back gives START_POS - 5.
        mCurrentPage = getPosByDay(mSelectedYear, mSelectedMonth, mSelectedDay);
        // Because getItemPosition returns POSITION_NONE, this rebuilds every page so the new
        // selection is drawn before the pager moves.
        mMonthPagerAdapter.notifyDataSetChanged();
        mViewPager.setCurrentItem(mCurrentPage, true);
        if (null != mDateSelectListener) {
            mDateSelectListener.onMonthChange(mSelectedYear, mSelectedMonth);
        }
    }

    /**
     * 是否可以点击选中某一天
     */
    @Override
    public void setClickable(boolean clickable) {
        // Only stores the flag for the day-cell handlers; super is not called, so the view's own
        // clickable state stays as it was.
        this.mIsClickable = clickable;
    }

    /**
     * 供调用者添加监听器
     */
    public void setDateSelectListener(DateSelectListener dateSelectListener) {
        this.mDateSelectListener = dateSelectListener;
    }

    /**
     * 覆盖方式刷新月的所有云视频
     */
    public void setVideoDayList(List<ItemVideoDay> itemVideoDays) {
        // A non-empty list replaces every earlier entry in the map. A null or empty list clears
        // the map.
        if (null != itemVideoDays && !itemVideoDays.isEmpty()) {
            mVideoDayMap.clear();
            for (ItemVideoDay itemVideoDay : itemVideoDays) {
                mVideoDayMap.put(itemVideoDay.getDay(), itemVideoDay);
            }
            mMonthPagerAdapter.notifyDataSetChanged();
        } else {
            mVideoDayMap.clear();
            mMonthPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新某天的视频信息
     */
    public void addVideoDayList(List<ItemVideoDay> itemVideoDays) {
        // Merges into the map, and an entry for a day already present replaces it; the list must
        // not be null.
        for (ItemVideoDay itemVideoDay : itemVideoDays) {
            mVideoDayMap.put(itemVideoDay.getDay(), itemVideoDay);
        }
        // Rebuilds all month pages so their dots reflect the merged map.
        mMonthPagerAdapter.notifyDataSetChanged();
    }

    private void init() {
        LayoutInflater.from(mContext).inflate(R.layout.playback_cloud_layout_calender_view, this, true);
        mViewPager = findViewById(R.id.vp_month);
        mYearAndMonthTv = findViewById(R.id.tv_selected_year_and_month);
        mPreIv = findViewById(R.id.iv_pre_page);
        mNextIv = findViewById(R.id.iv_next_page);
        mCloseIv = findViewById(R.id.iv_close);

        // Splits today into numeric year, month and day fields using the device's default time
        // zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String[] todayArray = formatter.format(new Date(System.currentTimeMillis())).split("-");

        mTodayYear = mSelectedYear = Integer.parseInt(todayArray[0]);
        // Formatted months run 1 to 12, and the minus one makes them match Calendar's 0-based
        // months used everywhere else.
        mTodayMonth = mSelectedMonth = Integer.parseInt(todayArray[1]) - 1;
        mTodayDay = mSelectedDay = Integer.parseInt(todayArray[2]);

        // Needs the today fields set above, since page positions are derived from them.
        initMonthPager();
    }

    /**
     * 初始化月view pager
     */
    private void initMonthPager() {
        mPreIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arrow buttons only move the pager; the header text and onMonthChange are updated
                // by onPageSelected, and each click also reports a statistics event.
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                HikStat.onEvent(13264);
            }
        });

        mNextIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                HikStat.onEvent(13265);
            }
        });

        mCloseIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mDateSelectListener) {
                    mDateSelectListener.onDismiss();
                }
            }
        });

        mMonthPagerAdapter = new WrapContentViewPager.WrapChildPagerAdapter() {
            @Override
            public int getCount() {
                // Gives a practically endless range of months, centred on START_POS.
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return o == view;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.playback_cloud_item_calender_month, container, false);
                // Each page is built fresh for its position's year and month; nothing is cached
                // between instantiations.
                int[] yearAndMonth = getYeahAndMonth(position);
                initMonthRv(view, yearAndMonth[0], yearAndMonth[1]);
                container.addView(view);
                return view;
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Forces every page to be destroyed and recreated on notifyDataSetChanged, which
                // is how selection and dot changes reach pages already on screen.
                return POSITION_NONE;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        };

        mViewPager.setAdapter(mMonthPagerAdapter);
        // Keeps one month on each side of the visible page alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPage = position;
                int[] yearAndMonth = getYeahAndMonth(position);
                StringBuilder yearAndMonthSb = new StringBuilder();
                yearAndMonthSb.append(yearAndMonth[0]).append("-");
                // Month is 0-based, so values up to 8 display as 1 to 9 and get a leading zero,
                // for example 8 gives "09" and 9 gives "10".
                if (yearAndMonth[1] < 9) {
                    yearAndMonthSb.append(0);
                }
                yearAndMonthSb.append(yearAndMonth[1] + 1);
                mYearAndMonthTv.setText(yearAndMonthSb.toString());
                if (null != mDateSelectListener) {
                    // Listener months are 0-based, the same as Calendar.MONTH.
                    mDateSelectListener.onMonthChange(yearAndMonth[0], yearAndMonth[1]);
                }
                HikStat.onEvent(13337);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Puts today's month on screen when the view is first set up.
        mViewPager.setCurrentItem(mCurrentPage);
    }

    private void initMonthRv(@NotNull View monthView, int year, int month) {
        RecyclerView monthRv = monthView.findViewById(R.id.rv_month_page);
        // Seven columns give one row per week, starting on Sunday as set in MonthAdapter.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 7, GridLayoutManager.VERTICAL, false);
        monthRv.setLayoutManager(gridLayoutManager);
        MonthAdapter monthAdapter = new MonthAdapter();
        monthRv.setAdapter(monthAdapter);
        monthAdapter.setYearAndMonth(year, month);
    }

    @NotNull
    private int[] getYeahAndMonth(int position) {
        int yahr = 0, month = 0;
        // Signed month distance from today's page; the four branches below turn it into a year and
        // a 0-based month.
        int offPage = position - START_POS;
        if (offPage < 0) {
            // Going back without crossing January keeps today's year.
            if (mTodayMonth + offPage >= 0) {
                yahr = mTodayYear;
                month = (mTodayMonth + offPage);
            } else {
                // Whole years to borrow, rounded up, for example today in March (2) with offPage
                // -5 gives -3, so offYear = (11 + 3) / 12 = 1 and month = (-3 + 12) % 12 = 9,
                // October of the previous year.
                int offYear = (12 - 1 + Math.abs(mTodayMonth + offPage)) / 12;
                yahr = mTodayYear - offYear;
                month = (mTodayMonth + offPage + offYear * 12) % 12;
            }
        } else {
            // Going forward while still within December keeps today's year.
            if (mTodayMonth + 1 + offPage <= 12) {
                yahr = mTodayYear;
                month = (mTodayMonth + offPage);
            } else {
                // For example today in November (10) with offPage 3 gives 13, so the year goes up
                // by 1 and month is 13 % 12 = 1, February.
                yahr = mTodayYear + (mTodayMonth + offPage) / 12;
                month = (mTodayMonth + offPage) % 12;
            }
        }

        return new int[]{yahr, month};
    }

    /**
     * Inverse of getYeahAndMonth; the day argument does not affect the page.
     */
    private int getPosByDay(int targetYear, int targetMonth, int targetDay) {
        if (targetYear == mTodayYear && targetMonth == mTodayMonth) {
            return START_POS;
        } else if (targetYear == mTodayYear) {
            return START_POS + (targetMonth - mTodayMonth);
        } else if (targetYear > mTodayYear) {
            // For example today March 2024 (2) and target February 2025 (1) give 0 * 12 + (13 - 2)
            // = 11 pages ahead.
            return START_POS + ((targetYear - mTodayYear - 1) * 12) + ((targetMonth + 12) - mTodayMonth);
        } else {
            // For example today March 2024 (2) and target October 2023 (9) give 0 * 12 + (14 - 9)
            // = 5 pages back.
            return START_POS - ((mTodayYear - targetYear - 1) * 12 + (mTodayMonth + 12) - targetMonth);
        }
    }

    private boolean isToday(DayItem dayItem) {
        return mTodayYear == dayItem.year && mTodayMonth == dayItem.month && mTodayDay == dayItem.day;
    }

    /**
     * Compares year first, then month, then day, so any later year counts as after today whatever
     * its month.
     */
    private boolean isAfterToday(DayItem dayItem) {
        return dayItem.year > mTodayYear || (mTodayYear == dayItem.year && dayItem.month > mTodayMonth)
                || (mTodayYear == dayItem.year && dayItem.month == mTodayMonth && dayItem.day > mTodayDay);
    }

    private boolean isSelected(DayItem dayItem) {
        return mSelectedYear == dayItem.year && mSelectedMonth == dayItem.month && mSelectedDay == dayItem.day;
    }

    private boolean hasData(int year, int month, int day) {
        String key = getVideoKey(year, month, day);
        return mVideoDayMap.containsKey(key);
    }

    private String getVideoKey(int year, int month, int day) {
        StringBuilder sb = new StringBuilder();
        sb.append(year);
        sb.append("-");
        // Month is 0-based, so the padded display month matches the pager header, for example
        // month 0 with day 5 becomes yyyy-01-05.
        if (month < 9) {
            sb.append("0");
        }

        sb.append(month + 1);
        sb.append("-");
        if (day < 10) {
            sb.append("0");
        }
        sb.append(day);

        return sb.toString();
    }

    /**
     * Every month passed to these callbacks is 0-based.
     */
    public interface DateSelectListener {
        /**
         * Called on each accepted click, including clicks on grey days from a neighbouring month.
         */
        void onDaySelected(int year, int month, int day);

        /**
         * Called when a page is selected and from setSelectedDay.
         */
        void onMonthChange(int year, int month);

        void onDismiss();
    }

    /**
     * Lays out one month as a multiple of seven cells: the tail of the previous month, every day
     * of this month, then the head of the next month up to Saturday.
     */
    public class MonthAdapter extends RecyclerView.Adapter<MonthViewHolder> {

        public final List<DayItem> mDayItemList = new ArrayList<>();
        public final Calendar mCalendar = Calendar.getInstance();
        public int mCurrentYear;
        public int mCurrentMonth;

        /**
         * Height of each day cell, split from the pager's measured height; onCreateViewHolder
         * applies it only to new holders.
         */
        public int mItemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;

        public MonthAdapter() {
            // Sunday (1) starts the week, so DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday,
            // and that value gives the column.
            mCalendar.setFirstDayOfWeek(1);
        }

        @Override
        public int getItemCount() {
            return mDayItemList.size();
        }

        public void setYearAndMonth(int year, int month) {
            this.mCurrentYear = year;
            this.mCurrentMonth = month;
            mDayItemList.clear();
            mCalendar.set(Calendar.YEAR, year);
            mCalendar.set(Calendar.MONTH, month);
            // avoid rolling over into the next month when today's day exceeds this month's length
            mCalendar.set(Calendar.DAY_OF_MONTH, 1);

            // Month length in days, taken while the calendar is on the 1st.
            int numOfDaysThisMonth = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            mCalendar.set(Calendar.DAY_OF_MONTH, 1);
            // Weekday of the 1st sets how many leading cells are needed, and the weekday of the
            // last day sets how many trailing cells are needed.
            int dayOfWeekOfFirst = mCalendar.get(Calendar.DAY_OF_WEEK);
            mCalendar.set(Calendar.DAY_OF_MONTH, numOfDaysThisMonth);
            int dayOfWeekOfThisMonth = mCalendar.get(Calendar.DAY_OF_WEEK);

            // 前一个月需要补充的
            if (month == 0) {
                int lastYearTotalDays;
                Calendar lastYearCalendar = Calendar.getInstance(Locale.US);
                lastYearCalendar.set(Calendar.YEAR, year - 1);
                lastYearCalendar.set(Calendar.MONTH, 11);
                lastYearTotalDays = lastYearCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // Adds dayOfWeekOfFirst - 1 days counting up to December 31, for example a
                // Wednesday (4) start adds the 29th, 30th and 31st.
                for (int i = dayOfWeekOfFirst - 1; i > 0; i--) {
                    mDayItemList.add(new DayItem(year - 1, 11, lastYearTotalDays - i + 1, false));
                }
            } else {
                Calendar lastMonthCalendar = Calendar.getInstance(Locale.US);
                lastMonthCalendar.set(Calendar.YEAR, year);
                lastMonthCalendar.set(Calendar.MONTH, month - 1);
                lastMonthCalendar.set(Calendar.DAY_OF_MONTH, 1);
                int prevMonthDays = lastMonthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                // Same padding using the previous month's length, for example a Wednesday start
                // after a 30-day month adds the 28th, 29th and 30th.
                for (int i = dayOfWeekOfFirst - 1; i > 0; i--) {
                    mDayItemList.add(new DayItem(year, month - 1, prevMonthDays - i + 1, false));
                }
            }

            // 添加当前月
            for (int i = 1; i <= numOfDaysThisMonth; i++) {
                // Only these cells have isCurrentMonth true, which changeBySelect uses to draw
                // padding days grey.
                mDayItemList.add(new DayItem(year, month, i, true));
            }

            // 下一个月需要补充的
            if (month == 11) {
                int nextDay = 1;
                // Fills the row to Saturday (7), for example a month ending on a Friday (6) gets
                // one cell, January 1 of the next year.
                for (int i = dayOfWeekOfThisMonth + 1; i <= 7; i++) {
                    mDayItemList.add(new DayItem(year + 1, 0, nextDay++, false));
                }
            } else {
                int nextDay = 1;
                for (int i = dayOfWeekOfThisMonth + 1; i <= 7; i++) {
                    mDayItemList.add(new DayItem(year, month + 1, nextDay++, false));
                }
            }

            // The list length is always a multiple of seven, so this is the number of week rows,
            // four to six.
            int weekLines = (mDayItemList.size() + 1) / 7;
            // Splits the pager's height evenly across the rows.
            mItemHeight = mViewPager.getMeasuredHeight() / weekLines;
            // Before the pager has been measured, its height is 0, so cells fall back to
            // wrap-content.
            if (0 == mItemHeight) {
                mItemHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(@NonNull MonthViewHolder holder, int position) {
            final DayItem dayItem = mDayItemList.get(position);
            // The month check skips padding cells, so only the in-month cell is recorded as
            // selected.
            if (isSelected(dayItem) && dayItem.month == mCurrentMonth) {
                mSelectedAdapter = new WeakReference<>(MonthAdapter.this);
                selectedPos = position;
            }

            holder.bindData(dayItem);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When disabled, the click changes nothing and reaches no listener.
                    if (!mIsClickable) {
                        return;
                    }
                    mSelectedYear = dayItem.year;
                    mSelectedMonth = dayItem.month;
                    mSelectedDay = dayItem.day;
                    if (null != mDateSelectListener) {
                        mDateSelectListener.onDaySelected(dayItem.year, dayItem.month, dayItem.day);
                    }

                    // Redraws the old selected cell, which now fails isSelected, and drops the
                    // handle.
                    if (null != mSelectedAdapter && null != mSelectedAdapter.get()) {
                        mSelectedAdapter.get().notifyItemChanged(selectedPos);
                        mSelectedAdapter.clear();
                    }

                    // 跨月则直接滑动不选中
                    if (dayItem.year < mCurrentYear) {
                        // A padding day from the previous month turns the page back; the new page
                        // is not rebuilt here, so its cell shows the selection only after a
                        // rebind.
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                    } else if (dayItem.year > mCurrentYear) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    } else if (dayItem.month < mCurrentMonth) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                    } else if (dayItem.month > mCurrentMonth) {
                        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                    } else {
                        // The selected fields already hold this day, so redrawing gives it the
                        // selected look, and it becomes the cell to clear on the next click.
                        holder.changeBySelect();

                        mSelectedAdapter = new WeakReference<>(MonthAdapter.this);
                        selectedPos = holder.getAdapterPosition();
                    }
                }
            });
        }

        @NonNull
        @Override
        public MonthViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.playback_cloud_item_month_day, parent, false);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Cell height is fixed when the holder is created, using the value set by the last
            // setYearAndMonth.
            layoutParams.height = mItemHeight;
            return new MonthViewHolder(itemView);
        }

    }

    /**
     * Draws one day cell, with its label, colours and storage dot taken from the outer view's
     * state.
     */
    public class MonthViewHolder extends RecyclerView.ViewHolder {

        public TextView mDayTv;
        public ImageView mStorageDot;

        public DayItem dayItem;

        public MonthViewHolder(View itemView) {
            super(itemView);
            mDayTv = itemView.findViewById(R.id.tv_day);
            mStorageDot = itemView.findViewById(R.id.iv_hint);
        }

        /**
         * Stores the item before changeBySelect, which reads it.
         */
        public void bindData(DayItem dayItem) {
            this.dayItem = dayItem;

            changeBySelect();

            if (hasData(dayItem.year, dayItem.month, dayItem.day)) {
                mStorageDot.setVisibility(VISIBLE);
                ItemVideoDay itemVideoDay = mVideoDayMap.get(getVideoKey(dayItem.year, dayItem.month, dayItem.day));
                // A cloudStorage value of 1 takes priority over cloudSpace; if both are off, the
                // dot stays hidden even though the day has an entry.
                if (itemVideoDay.getCloudStorage() == 1) {
                    mStorageDot.setVisibility(VISIBLE);
                    mStorageDot.setImageResource(R.drawable.cloud_storage_dot_2);
                } else {
                    if (itemVideoDay.getCloudSpace() == 1) {
                        mStorageDot.setVisibility(VISIBLE);
                        mStorageDot.setImageResource(R.drawable.cloud_space_dot_2);
                    } else {
                        mStorageDot.setVisibility(INVISIBLE);
                    }
                }
            } else {
                mStorageDot.setVisibility(INVISIBLE);
            }
        }

        /**
         * Order decides the look: selection beats today, and otherwise past in-month days get the
         * primary colour while future and padding days get the quaternary colour.
         */
        public void changeBySelect() {
            boolean isToday = isToday(dayItem);
            boolean isAfterToday = isAfterToday(dayItem);
            boolean isSelected = isSelected(dayItem);

            // Today shows a text label in place of its number.
            if (isToday) {
                mDayTv.setText(mContext.getResources().getText(R.string.cloud_calender_today));
            } else {
                mDayTv.setText("" + dayItem.day);
            }

            // A selected padding day only has its text colour set; its background is left as it
            // was.
            if (isSelected) {
                if (dayItem.isCurrentMonth) {
                    mDayTv.setBackgroundResource(R.drawable.cloud_day_selected);
                    mDayTv.setTextColor(ContextCompat.getColor(mContext, R.color.primary_background_color));
                } else {
                    mDayTv.setTextColor(ContextCompat.getColor(mContext, R.color.quarternary_label_color));
                }
            } else if (isToday) {
                mDayTv.setBackgroundResource(R.drawable.cloud_day_today);
                mDayTv.setTextColor(ContextCompat.getColor(mContext, R.color.inverse_label_color));
            } else {
                // Clears any background left by a recycled holder.
                mDayTv.setBackgroundResource(0);
                if (dayItem.isCurrentMonth) {
                    if (isAfterToday) {
                        mDayTv.setTextColor(ContextCompat.getColor(mContext, R.color.quarternary_label_color));
                    } else {
                        mDayTv.setTextColor(ContextCompat.getColor(mContext, R.color.primary_label_color));
                    }
                } else {
                    mDayTv.setTextColor(ContextCompat.getColor(mContext, R.color.quarternary_label_color));
                }
            }
        }
    }

    /**
     * One grid cell, with a 0-based month; isCurrentMonth is false for padding days borrowed from
     * a neighbouring month.
     */
    public class DayItem {
        public int year;
        public int month;
        public int day;
        public boolean isCurrentMonth;

        public DayItem(int year, int month, int day, boolean isCurrentMonth) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.isCurrentMonth = isCurrentMonth;
        }
    }
}
