/*
 * Puts a small dot in the given color under the number of each day found in the given collection.
 * The days are copied into a hash set, so lookups rely on CalendarDay equality and later changes
 * to the passed collection do not reach it.
 */
package com.videogo.playbackcomponent.widget.decorators

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import com.videogo.playbackcomponent.widget.materialcalendarview.CalendarDay
import com.videogo.playbackcomponent.widget.materialcalendarview.DayViewDecorator

/**
 * Marks the given days (the days that have records) with a dot of color under the number.
 */
class EventDecorator(private val color: Int, dates: Collection<CalendarDay>) : DayViewDecorator {

    private val dates = HashSet(dates)

    override fun shouldDecorate(day: CalendarDay): Boolean = dates.contains(day)

    override fun decorate(view: TextView) {
        val size = (view.resources.displayMetrics.density * 5).toInt()
        val dot = GradientDrawable()
        dot.shape = GradientDrawable.OVAL
        dot.setColor(color)
        // setCompoundDrawables uses the bounds the drawable already has, so without these the dot
        // would have no size; 5 dp is 15 px at density 3.
        dot.setBounds(0, 0, size, size)
        view.setCompoundDrawables(null, null, null, dot)
    }
}
