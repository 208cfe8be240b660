/*
 * Builds and immediately shows a calendar popup anchored to the given parent view, limits the
 * selectable range, decorates it, and later marks a set of event days. The constructor binds the
 * layout before calendarView is touched, since that lateinit field is filled by ButterKnife.bind.
 * Selecting a date moves OneDayDecorator to it and redraws the decorators, clicks handled here
 * dismiss the popup, and an AsyncTask run on a one-off executor adds a red EventDecorator once its
 * day list is ready.
 */
package com.videogo.playbackcomponent.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.AsyncTask
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow

import butterknife.ButterKnife

import com.videogo.back.R
import com.videogo.playbackcomponent.widget.decorators.CalendarSelectorDecorator
import com.videogo.playbackcomponent.widget.decorators.EventDecorator
import com.videogo.playbackcomponent.widget.decorators.HighlightWeekendsDecorator
import com.videogo.playbackcomponent.widget.decorators.OneDayDecorator
import com.videogo.playbackcomponent.widget.materialcalendarview.CalendarDay
import com.videogo.playbackcomponent.widget.materialcalendarview.MaterialCalendarView
import com.videogo.playbackcomponent.widget.materialcalendarview.OnDateSelectedListener
import com.videogo.util.CommonUtils

import java.util.concurrent.Executors

import org.threeten.bp.LocalDate
import org.threeten.bp.Month

class YsCalendarPopupWindow(private val context: Activity, parent: View): OnDateSelectedListener, View.OnClickListener {

    lateinit var calendarView: MaterialCalendarView
    private val oneDayDecorator: OneDayDecorator
    private val calendarPopupWindow : PopupWindow
    init {
        val view = (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.playback_component_calendar_popupwindow, null, false) as ViewGroup
        ButterKnife.bind(this, view)
        // Full width and 470 dp high, converted to pixels for this activity; the last argument
        // makes it focusable.
        calendarPopupWindow = PopupWindow(view, WindowManager.LayoutParams.MATCH_PARENT, CommonUtils.dip2px(context, 470F), true)
        // A non-null background lets outside touches dismiss the popup on older platform versions.
        calendarPopupWindow.setBackgroundDrawable(BitmapDrawable())
        calendarPopupWindow.animationStyle = R.style.popwindowUpAnim
        calendarPopupWindow.isFocusable = true
        calendarPopupWindow.isOutsideTouchable = true
        // Below API 24 the popup is placed at the bottom of the parent's window; from API 24 it
        // drops down from the parent with bottom gravity.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            calendarPopupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0)
        } else {
            calendarPopupWindow.showAsDropDown(parent, 0, 0, Gravity.BOTTOM)
        }
        calendarView.onDateChangedListener = this

        //We're changing the max and min dates of the calendar
        calendarView.showOtherDates = 7
        val now = LocalDate.now()
        calendarView.selectedDate = now

        val minDate = LocalDate.of(2016, Month.JANUARY, 1)
        // The upper bound is the last day of the current year, so later dates within this year
        // stay selectable.
        val maxDate = LocalDate.of(now.year, Month.DECEMBER, 31)

        calendarView.state().edit()
                .setMinimumDate(minDate)
                .setMaximumDate(maxDate)
                .commit()

        //Decorate the calendar
        oneDayDecorator = OneDayDecorator()
        calendarView.addDecorators(
                CalendarSelectorDecorator(context),
                HighlightWeekendsDecorator(),
                oneDayDecorator
        )
        val executor = Executors.newSingleThreadExecutor()
        ApiSimulator().executeOnExecutor(executor)
        // shutdown lets the already submitted task finish while the executor accepts no new work,
        // so its thread ends afterwards.
        executor.shutdown()
    }

    override fun onClick(v: View?) {
        calendarPopupWindow.dismiss()
    }

    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
        oneDayDecorator.date = date.date
        widget.invalidateDecorators()
    }

    internal inner class ApiSimulator : AsyncTask<Void, Void, List<CalendarDay>>() {

        override fun doInBackground(vararg voids: Void): List<CalendarDay> {
            try {
                Thread.sleep(2000)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            // Thirty days spaced five days apart, starting two months back, so the last is 145
            // days after the first.
            var day = LocalDate.now().minusMonths(2)
            val results = ArrayList<CalendarDay>()
            for (i in 0..29) {
                val calendarDay = CalendarDay.from(day)
                results.add(calendarDay)
                day = day.plusDays(5)
            }
            return results
        }

        override fun onPostExecute(calendarDays: List<CalendarDay>) {
            super.onPostExecute(calendarDays)
            // Skips decorating when the activity is already finishing.
            if (context.isFinishing) {
                return
            }
            calendarView.addDecorator(EventDecorator(Color.RED, calendarDays))
        }
    }
}
