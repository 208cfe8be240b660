/*
 * Gives every day cell it is asked about the same selection background: a filled oval in the
 * has_video_continues color that shows only in the selected state. The calendar sets that state on
 * the chosen day, so the circle follows the selection.
 */
package com.videogo.playbackcomponent.widget.decorators

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.videogo.back.R
import com.videogo.playbackcomponent.widget.materialcalendarview.CalendarDay
import com.videogo.playbackcomponent.widget.materialcalendarview.DayViewDecorator

/**
 * Every day gets a background that shows a filled circle while the day is selected.
 */
class CalendarSelectorDecorator(private val context: Activity) : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean = true

    override fun decorate(view: TextView) {
        val circle = GradientDrawable()
        circle.shape = GradientDrawable.OVAL
        circle.setColor(ContextCompat.getColor(context, R.color.has_video_continues))
        val selector = StateListDrawable()
        selector.addState(intArrayOf(android.R.attr.state_selected), circle)
        // This replaces any background an earlier decorator set. A state list holding only the
        // selected state draws nothing while the cell is unselected.
        view.background = selector
    }
}
