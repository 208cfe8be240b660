/*
 * Declares the playback screen's view and presenter contract, plus a mutable cap of 40 on loaded
 * details.
 */
package com.videogo.playbackcomponent.ui

import com.videogo.ui.BaseContract

class YsPlaybackContract {
    companion object{
        //回放最大加载详情数量
        var MAX_LOAD_DETAIL_COUNT = 40

    }
    interface View {
        fun showWaitingDialog(msg :String?)
        fun dismissWaitingDialog()
    }

    interface Presenter : BaseContract.Presenter {

    }


}
