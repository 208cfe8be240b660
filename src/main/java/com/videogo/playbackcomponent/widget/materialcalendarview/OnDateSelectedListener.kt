/*
 * Told of the day that a tap on a MaterialCalendarView selects, passed with selected set to true.
 */
package com.videogo.playbackcomponent.widget.materialcalendarview

interface OnDateSelectedListener {
    fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean)
}
