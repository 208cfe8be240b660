/*
 * Callbacks for closing the Fec selection and picking place and correct modes.
 */
package com.videogo.playbackcomponent.ui.fec

interface FecSelectOperationListener {
    fun onFecSelectClose()

    fun onFecModeCheck(placeMode: Int, correctMode: Int)
}
