/*
 * Frame layout that inflates the playback calendar layout into itself and binds it with
 * ButterKnife.
 */
package com.videogo.playbackcomponent.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import butterknife.ButterKnife

import com.videogo.back.R

class YsCalendarLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Passing this as root attaches the inflated views and returns this, which is what gets
        // bound.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.playback_component_calendar_layout, this))
    }
}
