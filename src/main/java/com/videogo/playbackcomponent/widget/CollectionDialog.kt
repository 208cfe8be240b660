/*
 * Shows a dialog holding the collection success layout, bound with ButterKnife so its views and
 * click handlers are connected once built.
 */
package com.videogo.playbackcomponent.widget

import android.app.Activity

import butterknife.ButterKnife

import com.videogo.back.R
import com.videogo.ui.BaseContract
import com.videogo.ui.BaseDialog

class CollectionDialog(activity: Activity) :
        BaseDialog<BaseContract.Presenter>(activity) {

    init {
        setContentView(R.layout.collection_success_layout)
        ButterKnife.bind(this)
    }

    /**
     * Closes the dialog through closePage; the JvmName fixes the JVM-level name of this internal
     * method.
     */
    @JvmName("onKnownBtnClick\$iot_playback_component_release") internal fun onKnownBtnClick() {
        closePage()
    }
}
