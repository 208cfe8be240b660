/*
 * Delivers each built command together with the sample frame it came from.
 */
package com.oblatix.rhythm.callback

import com.oblatix.rhythm.cas.BaseCmd

interface OnRhythmCallback {
    fun onFrame(cmd: BaseCmd, shorts: ShortArray)
}
