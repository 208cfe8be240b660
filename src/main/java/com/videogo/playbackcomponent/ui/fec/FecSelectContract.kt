/*
 * Contract for the Fec selection view, which takes an operation listener and is given four integer
 * Fec settings.
 */
package com.videogo.playbackcomponent.ui.fec

interface FecSelectContract {

    interface View {
        fun setFecSelectOperationListener(operationListener: FecSelectOperationListener)
        fun setFecInfo(
            fecCorrect: Int,
            fecPlace: Int,
            fecCeilingCorrectType: Int,
            fecWallCorrectType: Int
        )
    }


}
