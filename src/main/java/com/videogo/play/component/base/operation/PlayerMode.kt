/*
 * The four modes a player page can run in, returned by getPlayerMode.
 */
package com.videogo.play.component.base.operation

enum class PlayerMode {
    LAN_ONLY, CLOUD_ONLY, LAN_CLOUD_MIX, EXPERIENCE
}
