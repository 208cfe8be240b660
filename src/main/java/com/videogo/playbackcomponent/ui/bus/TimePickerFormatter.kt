/*
 * Formats picker values to two digits, so 7 becomes "07" while 12 stays "12".
 */
package com.videogo.playbackcomponent.ui.bus

import android.widget.NumberPicker

internal object TimePickerFormatter : NumberPicker.Formatter {

    override fun format(value: Int): String {
        var tmpStr = value.toString()
        if (value < 10) {
            tmpStr = "0$tmpStr"
        }
        return tmpStr
    }
}
