/*
 * Declares the state a player screen keeps across its windows: orientation, flow counters, scene
 * type and per-camera info. Per-channel data holders of type DH are fetched by serial and channel.
 */
package com.videogo.play.component.base.operation

import com.videogo.play.component.base.item.GeneralCameraInfo
import com.videogo.play.component.base.item.PlayerItemDataHolder
import com.videogo.play.component.log.scene.PlayerSceneType

interface PlayerOperationDataHolder<DH : PlayerItemDataHolder> {

    var vertical: Boolean

    fun saveOperationData()

    fun getPlayerMode(): PlayerMode

    var netWorkSpeed: Long

    var lastFlowCount: Long

    var sceneType: PlayerSceneType

    fun getPlayWindowCount(): Int

    fun getCameraInfo(position: Int): GeneralCameraInfo?

    fun getAllCameraInfo(): MutableList<GeneralCameraInfo>

    fun getPlayerDataHolder(deviceSerial: String?, channelNo: Int): DH

    var netTipShown: Boolean

    /**
     * Returns a Boolean, so callers can tell whether the swap took place.
     */
    fun swapPosition(origin: Int, to: Int): Boolean

}
