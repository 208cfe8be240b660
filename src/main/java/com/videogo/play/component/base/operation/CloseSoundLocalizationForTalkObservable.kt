/*
 * Defers a device call until call() runs. It passes 0 and 8 to setSwitchEnable for the holder's
 * camera. On result 0 it marks switch 8 off in the holder; on any other result it returns an error
 * Observable carrying that code.
 */
package com.videogo.play.component.base.operation

import com.videogo.exception.BaseException
import com.videogo.play.component.base.item.PlayerItemDataHolder
import com.videogo.player.PlayerDeviceController

import io.reactivex.Observable

import java.util.concurrent.Callable

class CloseSoundLocalizationForTalkObservable(private val dataHolder: PlayerItemDataHolder?) : Callable<Observable<Int>> {
    @Throws(Exception::class)
    override fun call(): Observable<Int> {
        val ret = PlayerDeviceController.getInstance().setSwitchEnable(dataHolder?.cameraInfoEx, 0, 8)
        if (ret != 0) {
            return Observable.error<Int>(BaseException(ret))
        } else {
            dataHolder?.updateSwitchStatus(8, false)
        }
        // Emits the device result code when it is 0.
        return Observable.just<Int>(ret)
    }
}
