/*
 * Shades Saturdays and Sundays by placing a faint black layer beneath whatever background the cell
 * has when this decorator runs. A selection circle set by an earlier decorator therefore stays
 * visible above it.
 */
package com.videogo.playbackcomponent.widget.decorators

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.widget.TextView
import com.videogo.playbackcomponent.widget.materialcalendarview.CalendarDay
import com.videogo.playbackcomponent.widget.materialcalendarview.DayViewDecorator
import org.threeten.bp.DayOfWeek

/**
 * Saturdays and Sundays get a light shade under the background they already have.
 */
class HighlightWeekendsDecorator : DayViewDecorator {

    override fun shouldDecorate(day: CalendarDay): Boolean {
        val dayOfWeek = day.date.dayOfWeek
        return dayOfWeek == DayOfWeek.SATURDAY || dayOfWeek == DayOfWeek.SUNDAY
    }

    override fun decorate(view: TextView) {
        // Alpha 16 out of 255 gives black at about 6 percent.
        val shade = ColorDrawable(Color.argb(16, 0, 0, 0))
        val background = view.background
        // A LayerDrawable draws its first layer lowest, so the shade sits under the existing
        // background; with no background, the shade is used alone.
        view.background = if (background == null) shade else LayerDrawable(arrayOf<Drawable>(shade, background))
    }
}
