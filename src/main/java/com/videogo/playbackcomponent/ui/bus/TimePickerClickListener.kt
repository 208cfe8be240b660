/*
 * Click listener that dismisses the given popup window, whichever view was clicked.
 */
package com.videogo.playbackcomponent.ui.bus

import android.view.View
import android.widget.PopupWindow

internal class TimePickerClickListener(private val osdPopupWindow: PopupWindow) : View.OnClickListener {

    override fun onClick(it: View) {
        osdPopupWindow.dismiss()
    }
}
