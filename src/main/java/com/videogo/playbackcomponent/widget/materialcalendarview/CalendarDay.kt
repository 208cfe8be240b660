package com.videogo.playbackcomponent.widget.materialcalendarview

import org.threeten.bp.LocalDate

/**
 * One day of the calendar; two days are equal when their dates are.
 */
data class CalendarDay(val date: LocalDate) {

    companion object {
        @JvmStatic
        fun from(date: LocalDate): CalendarDay = CalendarDay(date)
    }
}
