/*
 * Callback pair telling whether a point-data submission succeeded or failed.
 */
package com.videogo.humanmachine

import androidx.annotation.Keep

@Keep
interface SubmitPointDataListen {

    //成功
    fun onSuccess()
    //失败
    fun onFailed()

}
