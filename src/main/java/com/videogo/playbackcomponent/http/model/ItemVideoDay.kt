/*
 * Mutable holder for one day string and two nullable integer codes, with constants 1 and -1.
 */
package com.videogo.playbackcomponent.http.model

class ItemVideoDay {
    var day: String? = null
    var cloudStorage: Int? = null
    var cloudSpace: Int? = null

    companion object {
        const val SUPPORT = 1
        const val NOT_SUPPORT = -1
    }
}
