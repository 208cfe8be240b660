package com.videogo.playbackcomponent.rn.bus

import com.videogo.widget.wheel.WheelAdapter

/**
 * Wheel adapter of the time pickers: shows the given texts (hours, minutes or seconds), one per
 * wheel position.
 */
class TimeWheelAdapter(private val items: List<String>) : WheelAdapter {

    override fun getItem(index: Int): String? = items.getOrNull(index)

    override fun getItemsCount(): Int = items.size

    override fun getMaximumLength(): Int = -1
}
