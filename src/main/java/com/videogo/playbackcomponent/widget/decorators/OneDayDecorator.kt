/*
 * Bolds the one day equal to date, which starts as the day the decorator was made. A null date
 * matches no day, and a new date shows only after the calendar redraws its days.
 */
package com.videogo.playbackcomponent.widget.decorators

import android.graphics.Typeface
import android.widget.TextView
import com.videogo.playbackcomponent.widget.materialcalendarview.CalendarDay
import com.videogo.playbackcomponent.widget.materialcalendarview.DayViewDecorator
import org.threeten.bp.LocalDate

/**
 * Draws one day, today until date is set, in bold.
 */
class OneDayDecorator : DayViewDecorator {

    var date: LocalDate? = LocalDate.now()

    override fun shouldDecorate(day: CalendarDay): Boolean = day.date == date

    override fun decorate(view: TextView) {
        view.setTypeface(view.typeface, Typeface.BOLD)
    }
}
