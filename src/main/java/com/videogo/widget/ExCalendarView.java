/*
 * Draws a month calendar on its own canvas in eight equal rows: a title with arrows, the week-day
 * names, and six rows of seven Sunday-first day cells. mMonth holds day 1 of the shown month and
 * mSelected the chosen day. Taps are mapped back from their position to a title arrow or a day
 * number, and go through moveMonth or clickDay, which check the range mMinDate to mMaxDate and
 * tell the listeners. Dots are kept per day in a map and drawn under the day number.
 */
package com.videogo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * A month calendar: a title row with the month and arrows to the months before and after, the
 * week days, and the days in a grid. Days before the minimum date or after today can't be
 * chosen; the selected day is circled, and days can carry a dot (for example "has recordings"),
 * blue or gray.
 */
public class ExCalendarView extends View {

    /**
     * Asked on each click of a selectable day; returning false leaves the selection as it was.
     */
    public interface OnDateClickListener {
        /**
         * month is 0-based; true selects the day.
         */
        boolean onDayClick(ExCalendarView view, int year, int month, int dayOfMonth);
    }

    /**
     * In this class it is called only from moveMonth, so setDate changing the shown month does not
     * report it.
     */
    public interface OnMonthChangeListener {
        void onDisplayedMonthChange(ExCalendarView view, int year, int month);
    }

    /**
     * Dot codes kept in mDots; 0 stands for no dot and removes the entry.
     */
    private static final int DOT_BLUE = 1;
    private static final int DOT_GRAY = 2;

    public OnDateClickListener mOnDateClickListener;
    public OnMonthChangeListener mOnMonthChangeListener;
    /**
     * The displayed month (day 1) and the selected day.
     */
    public final Calendar mMonth = Calendar.getInstance();
    public final Calendar mSelected = Calendar.getInstance();
    /**
     * Midnight of the first choosable day; 0 also turns off the lower month limit in moveMonth.
     */
    public long mMinDate = 0;
    /**
     * Set once at construction to the last millisecond of that day, so later days stay unchoosable
     * until it is changed.
     */
    public long mMaxDate;
    /**
     * Keyed by year, 0-based month and day as built by key, so callers must pass the 0-based month
     * too.
     */
    private final Map<String, Integer> mDots = new HashMap<>();

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;

    public ExCalendarView(Context context) {
        this(context, null);
    }

    public ExCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        mMaxDate = endOfToday();
        mMonth.setTimeInMillis(System.currentTimeMillis());
        toMonthStart(mMonth);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    private static long endOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTimeInMillis();
    }

    private static void toMonthStart(Calendar c) {
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    public void setOnDateClickListener(OnDateClickListener listener) {
        mOnDateClickListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mOnMonthChangeListener = listener;
    }

    /**
     * Days before this one can't be chosen, nor months before its month shown.
     */
    public void setMinDate(long minDate) {
        // Cut to midnight so the minimum day itself passes the >= test in isSelectable.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(minDate);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        mMinDate = c.getTimeInMillis();
        invalidate();
    }

    /**
     * Selects the day and shows its month.
     */
    public void setDate(long date) {
        // No range check and no month-change callback here; the date is taken as given.
        mSelected.setTimeInMillis(date);
        mMonth.setTimeInMillis(date);
        toMonthStart(mMonth);
        invalidate();
    }

    public long getDate() {
        return mSelected.getTimeInMillis();
    }

    private static String key(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }

    public void showDot(int year, int month, int day, boolean show) {
        setDot(year, month, day, show ? DOT_BLUE : 0);
    }

    public void showGrayDot(int year, int month, int day, boolean show) {
        setDot(year, month, day, show ? DOT_GRAY : 0);
    }

    private void setDot(int year, int month, int day, int dot) {
        // Both show methods map a false flag to 0, so hiding either dot colour removes whatever
        // dot the day had.
        if (dot == 0) {
            mDots.remove(key(year, month, day));
        } else {
            mDots.put(key(year, month, day), dot);
        }
        invalidate();
    }

    /**
     * Shows the month before (-1) or after (+1); not before the minimum date's month nor after this one.
     */
    public boolean moveMonth(int delta) {
        // Works on a copy so mMonth is untouched when the move is refused.
        Calendar target = (Calendar) mMonth.clone();
        target.add(Calendar.MONTH, delta);
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(mMaxDate);
        toMonthStart(last);
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(mMinDate);
        toMonthStart(first);
        // Both bounds are month starts, so any month that holds part of the allowed range can be
        // shown.
        if (target.after(last) || (mMinDate > 0 && target.before(first))) {
            return false;
        }
        mMonth.setTimeInMillis(target.getTimeInMillis());
        invalidate();
        if (mOnMonthChangeListener != null) {
            mOnMonthChangeListener.onDisplayedMonthChange(this, mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH));
        }
        return true;
    }

    /**
     * Whether the day of the shown month can be chosen.
     */
    public boolean isSelectable(int day) {
        Calendar c = (Calendar) mMonth.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        // mMonth is at midnight, so each day is tested at its start: a maximum at the end of today
        // admits today.
        long time = c.getTimeInMillis();
        return time >= mMinDate && time <= mMaxDate;
    }

    /**
     * A click on a day: the listener decides whether it is selected.
     */
    public boolean clickDay(int day) {
        if (day < 1 || day > mMonth.getActualMaximum(Calendar.DAY_OF_MONTH) || !isSelectable(day)) {
            return false;
        }
        int year = mMonth.get(Calendar.YEAR);
        int month = mMonth.get(Calendar.MONTH);
        boolean select = mOnDateClickListener == null || mOnDateClickListener.onDayClick(this, year, month, day);
        if (select) {
            // Only year, month and day are set; the time of day keeps whatever mSelected held
            // before.
            mSelected.set(year, month, day);
            invalidate();
        }
        return select;
    }

    private float rowHeight() {
        // Eight rows: title, week days and six grid rows, enough for any month in a Sunday-first
        // layout.
        return getHeight() / 8f;
    }

    private void onTap(float x, float y) {
        float row = rowHeight();
        float cell = getWidth() / 7f;
        if (y < row) {
            if (x < cell) {
                moveMonth(-1);
            } else if (x > getWidth() - cell) {
                moveMonth(1);
            }
            return;
        }
        // Example: a height of 320 gives rows of 40, and y = 130 is grid row (130 - 80) / 40 = 1.
        // The cast truncates toward zero, so taps just above row 2 also give 0, which the y check
        // below rejects.
        int gridRow = (int) ((y - row * 2) / row);
        if (y < row * 2 || gridRow > 5) {
            return;
        }
        int col = (int) (x / cell);
        // If the month starts on a Wednesday (offset 3), the cell at row 0, column 2 gives day 0,
        // and clickDay rejects it, as it does days past the month's end.
        int day = gridRow * 7 + col - firstDayOffset() + 1;
        clickDay(day);
    }

    private int firstDayOffset() {
        // Column of day 1 when weeks start on Sunday: 0 for Sunday up to 6 for Saturday.
        return mMonth.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The wanted height is eight rows of 40 dp; the width takes whatever the parent offers.
        int height = (int) (8 * 40 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float row = rowHeight();
        float cell = getWidth() / 7f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textShift = -(fm.ascent + fm.descent) / 2f;
        mTextPaint.setColor(0xFF333333);
        String title = String.format(Locale.getDefault(), "%d-%02d", mMonth.get(Calendar.YEAR), mMonth.get(Calendar.MONTH) + 1);
        canvas.drawText(title, getWidth() / 2f, row / 2f + textShift, mTextPaint);
        canvas.drawText("<", cell / 2f, row / 2f + textShift, mTextPaint);
        canvas.drawText(">", getWidth() - cell / 2f, row / 2f + textShift, mTextPaint);
        // The array is indexed by the Calendar day constants, so Calendar.SUNDAY + i walks Sunday
        // to Saturday.
        String[] weekDays = new DateFormatSymbols().getShortWeekdays();
        mTextPaint.setColor(0xFF999999);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(weekDays[Calendar.SUNDAY + i], cell * i + cell / 2f, row * 1.5f + textShift, mTextPaint);
        }
        int days = mMonth.getActualMaximum(Calendar.DAY_OF_MONTH);
        int offset = firstDayOffset();
        int year = mMonth.get(Calendar.YEAR);
        int month = mMonth.get(Calendar.MONTH);
        boolean selectedMonth = mSelected.get(Calendar.YEAR) == year && mSelected.get(Calendar.MONTH) == month;
        // 40 percent of the smaller of cell width and row height, so the circle fits its cell.
        float radius = Math.min(cell, row) * 0.4f;
        for (int day = 1; day <= days; day++) {
            int index = offset + day - 1;
            float cx = cell * (index % 7) + cell / 2f;
            float cy = row * (2 + index / 7) + row / 2f;
            boolean selected = selectedMonth && mSelected.get(Calendar.DAY_OF_MONTH) == day;
            if (selected) {
                mFillPaint.setColor(0xFF1B7FE8);
                canvas.drawCircle(cx, cy, radius, mFillPaint);
            }
            // A selected day shows white on the blue circle; otherwise it is dark if choosable and
            // light gray if not.
            mTextPaint.setColor(selected ? 0xFFFFFFFF : isSelectable(day) ? 0xFF333333 : 0xFFCCCCCC);
            canvas.drawText(String.valueOf(day), cx, cy + textShift, mTextPaint);
            Integer dot = mDots.get(key(year, month, day));
            if (dot != null) {
                mFillPaint.setColor(dot == DOT_GRAY ? 0xFFBBBBBB : 0xFF1B7FE8);
                canvas.drawCircle(cx, cy + radius * 0.75f, radius / 8f, mFillPaint);
            }
        }
    }
}
