package com.videogo.playbackcomponent.widget.materialcalendarview

import android.widget.TextView

/**
 * Restyles the day cells it matches. The calendar resets a cell before it asks the decorators, in
 * the order they were added, so a later decorator draws over an earlier one.
 */
interface DayViewDecorator {
    fun shouldDecorate(day: CalendarDay): Boolean

    fun decorate(view: TextView)
}
