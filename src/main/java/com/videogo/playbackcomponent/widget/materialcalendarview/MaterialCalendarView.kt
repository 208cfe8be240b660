/*
 * Builds a month grid once in init: a header with previous and next arrows around the title, a row
 * of weekday names, and six rows of seven day cells. updateDays refills the grid whenever the
 * month, range, selection, flags or decorators change. Each day cell carries its date in its tag.
 * A tap on an enabled cell sets selectedDate, which moves the grid to that date's month, and then
 * calls onDateChangedListener. The range changes only through state().edit() and commit, and on
 * each redraw the decorators run after the cell's look has been reset.
 */
package com.videogo.playbackcomponent.widget.materialcalendarview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.videogo.back.R
import com.videogo.util.CommonUtils
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import java.util.Locale

/**
 * A month calendar: the month's title between the previous and next month arrows, the week days
 * (Sunday first) and six weeks of days. Tapping a day within the allowed range selects it and tells
 * onDateChangedListener; the decorators restyle the days they match.
 */
class MaterialCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    companion object {
        /**
         * These are bit flags for showOtherDates and are combined with or. For example, 3 draws
         * both other months' days and out-of-range days but leaves those disabled days
         * undecorated.
         */
        private const val SHOW_OTHER_MONTHS = 1
        private const val SHOW_OUT_OF_RANGE = 2
        private const val SHOW_DECORATED_DISABLED = 4
    }

    /**
     * This is called only from a tap, always with selected true; setting selectedDate in code does
     * not call it.
     */
    var onDateChangedListener: OnDateSelectedListener? = null

    /**
     * Which days besides the enabled days of the shown month are drawn: 1 the days of the weeks'
     * other months, 2 the days outside the minimum and maximum, 4 decorations on those disabled
     * days (7 all of them). Days not drawn stay blank.
     */
    var showOtherDates: Int = 0
        set(value) {
            field = value
            updateDays()
        }

    /**
     * The selected day; setting it shows its month.
     */
    var selectedDate: LocalDate? = null
        set(value) {
            field = value
            // A null value clears the selection but keeps the shown month.
            if (value != null) {
                month = value.withDayOfMonth(1)
            }
            updateDays()
        }

    private var minimumDate: LocalDate? = null
    private var maximumDate: LocalDate? = null
    /**
     * This is always the first day of the shown month: it starts that way, selectedDate sets it
     * with withDayOfMonth(1), and the arrows only add or subtract whole months from a first day.
     */
    private var month: LocalDate = LocalDate.now().withDayOfMonth(1)
    private val decorators = ArrayList<DayViewDecorator>()
    private val titleView: TextView
    private val previousView: TextView
    private val nextView: TextView
    private val dayViews = ArrayList<TextView>()

    init {
        orientation = VERTICAL
        val cellHeight = CommonUtils.dip2px(context, 44f)
        val header = LinearLayout(context)
        // Disabled arrows do not deliver clicks, so the enabled checks in updateDays keep the user
        // inside the range.
        previousView = cell("<").apply { setOnClickListener { showMonth(month.minusMonths(1)) } }
        titleView = cell("")
        nextView = cell(">").apply { setOnClickListener { showMonth(month.plusMonths(1)) } }
        header.addView(previousView, LayoutParams(0, cellHeight, 1f))
        header.addView(titleView, LayoutParams(0, cellHeight, 5f))
        header.addView(nextView, LayoutParams(0, cellHeight, 1f))
        addView(header)

        val weekDays = LinearLayout(context)
        // DayOfWeek runs from Monday as 1 to Sunday as 7, so the remainder by 7 is the number of
        // days back to the Sunday on or before the first. A month that starts on a Wednesday steps
        // back 3 days, and the labels then run Sunday to Saturday.
        var weekDay = month.minusDays((month.dayOfWeek.value % 7).toLong())
        for (i in 0 until 7) {
            weekDays.addView(cell(weekDay.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())),
                    LayoutParams(0, cellHeight, 1f))
            weekDay = weekDay.plusDays(1)
        }
        addView(weekDays)

        // Six rows of seven cells hold any month: a first that falls on Saturday needs 6 leading
        // cells plus up to 31 days, 37 in all, which fits within 42.
        for (week in 0 until 6) {
            val row = LinearLayout(context)
            for (i in 0 until 7) {
                val dayView = cell("")
                dayView.setOnClickListener { onDayClick(dayView) }
                dayViews.add(dayView)
                row.addView(dayView, LayoutParams(0, cellHeight, 1f))
            }
            addView(row)
        }
        updateDays()
    }

    private fun cell(text: String): TextView {
        val view = TextView(context)
        view.gravity = Gravity.CENTER
        view.text = text
        return view
    }

    /**
     * Returns a snapshot of the range. edit starts a builder from it, and nothing changes until
     * commit.
     */
    fun state(): State = State(minimumDate, maximumDate)

    inner class State(val minimumDate: LocalDate?, val maximumDate: LocalDate?) {
        fun edit(): StateBuilder = StateBuilder(minimumDate, maximumDate)
    }

    inner class StateBuilder(private var minimum: LocalDate?, private var maximum: LocalDate?) {
        fun setMinimumDate(date: LocalDate?): StateBuilder {
            minimum = date
            return this
        }

        fun setMaximumDate(date: LocalDate?): StateBuilder {
            maximum = date
            return this
        }

        /**
         * Writes both bounds and redraws. The selected date and the shown month stay as they are,
         * even if they now fall outside the range.
         */
        fun commit() {
            minimumDate = minimum
            maximumDate = maximum
            updateDays()
        }
    }

    fun addDecorator(decorator: DayViewDecorator) {
        decorators.add(decorator)
        invalidateDecorators()
    }

    fun addDecorators(vararg decorators: DayViewDecorator) {
        this.decorators.addAll(decorators)
        invalidateDecorators()
    }

    fun invalidateDecorators() {
        updateDays()
    }

    private fun showMonth(first: LocalDate) {
        month = first
        updateDays()
    }

    private fun isInRange(day: LocalDate): Boolean {
        // Both ends are inclusive and a null end is open, so a day equal to the minimum is in
        // range.
        return (minimumDate == null || !day.isBefore(minimumDate)) && (maximumDate == null || !day.isAfter(maximumDate))
    }

    private fun updateDays() {
        // The title shows the year and a two-digit month, so month 3 prints as 03.
        titleView.text = String.format("%d-%02d", month.year, month.monthValue)
        // month is a first day. If the minimum is the 15th of the shown month, that first is not
        // after it and previous is disabled; one month later the first is after it, and previous
        // turns on.
        previousView.isEnabled = minimumDate == null || month.isAfter(minimumDate)
        // Next stays on while the following month's first day is not after the maximum. A maximum
        // anywhere in the next month keeps it on, and a maximum on the shown month's last day
        // turns it off.
        nextView.isEnabled = maximumDate == null || !month.plusMonths(1).isAfter(maximumDate)
        // This uses the same Sunday start as the weekday row, so each cell's column matches its
        // label.
        var day = month.minusDays((month.dayOfWeek.value % 7).toLong())
        for (view in dayViews) {
            val inMonth = day.month == month.month
            val inRange = isInRange(day)
            // With flags 0, only days that are both in the shown month and in range get a number.
            // Bit 1 adds other months' days and bit 2 adds days outside the range.
            val shown = (inMonth || showOtherDates and SHOW_OTHER_MONTHS != 0) && (inRange || showOtherDates and SHOW_OUT_OF_RANGE != 0)
            // The tag is set even on blank cells, but those cells are disabled, so onDayClick
            // never reads it.
            view.tag = day
            view.text = if (shown) day.dayOfMonth.toString() else ""
            // Out-of-range days can be drawn but can never be tapped.
            view.isEnabled = shown && inRange
            view.isSelected = shown && day == selectedDate
            view.setTextColor(ContextCompat.getColor(context, if (inMonth && inRange) R.color.c33 else R.color.ccc))
            // Cells are reused for every month, so any look a decorator gave them is cleared
            // before this pass. Otherwise a dot or a bold face would stay on whatever day moved
            // into the cell.
            view.background = null
            view.typeface = Typeface.DEFAULT
            view.setCompoundDrawables(null, null, null, null)
            // Decorators see only drawn cells, and they see drawn disabled days only when bit 4 is
            // set.
            if (shown && (inRange || showOtherDates and SHOW_DECORATED_DISABLED != 0)) {
                val calendarDay = CalendarDay.from(day)
                for (decorator in decorators) {
                    if (decorator.shouldDecorate(calendarDay)) {
                        decorator.decorate(view)
                    }
                }
            }
            day = day.plusDays(1)
        }
    }

    private fun onDayClick(view: TextView) {
        // This guards against clicks that reach a disabled cell, such as a direct performClick.
        if (!view.isEnabled) {
            return
        }
        val day = view.tag as LocalDate
        // Setting selectedDate moves the grid to the tapped day's month. A drawn day from a
        // neighbouring month therefore switches the view to that month before the listener hears
        // of it.
        selectedDate = day
        onDateChangedListener?.onDateSelected(this, CalendarDay.from(day), true)
    }
}
