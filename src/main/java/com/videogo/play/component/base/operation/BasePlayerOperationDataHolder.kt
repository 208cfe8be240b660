/*
 * Base data holder for a player operation page that keeps its mode, layout and tip flags and scene
 * type, and derives network speed from successive flow counts.
 */
package com.videogo.play.component.base.operation

import com.videogo.play.component.base.item.PlayerItemDataHolder
import com.videogo.play.component.log.scene.PlayerSceneType

abstract class BasePlayerOperationDataHolder<DH : PlayerItemDataHolder>(
        private val mode: PlayerMode) : PlayerOperationDataHolder<DH> {

    override fun getPlayerMode(): PlayerMode {
        return mode
    }

    override var vertical: Boolean = true
    override var netTipShown: Boolean = false
    override var sceneType: PlayerSceneType = PlayerSceneType.FROM_CAMERA_LIST
    // The growth since the previous count becomes the current speed, never below zero
    override var lastFlowCount: Long = 0
        set(value) {
            // Example: counts 1000 then 1500 give speed 500; a drop to 200 gives 0.
            netWorkSpeed = value - field
            if (netWorkSpeed < 0) {
                netWorkSpeed = 0
            }
            field = value
        }
    override var netWorkSpeed: Long = 0

}
