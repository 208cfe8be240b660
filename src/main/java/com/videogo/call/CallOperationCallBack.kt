/*
 * Lets CallTalkPresenter report voice talk start, stop, failure and success to its host.
 */
package com.videogo.call

interface CallOperationCallBack {

    fun handleVoiceTalkStarted()


    fun handleVoiceTalkStopped()

    fun handleVoiceTalkFailed(errorCode: Int, retryCount: Int)

    fun handleVoiceTalkSucceed()

    fun startAudioPermission()
}
