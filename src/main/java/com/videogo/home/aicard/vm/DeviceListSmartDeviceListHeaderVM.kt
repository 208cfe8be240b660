/*
 * View model for a smart-device list header, exposing a group id, a title and a long-click flag to
 * data binding. Setting title or isLongClickAble notifies the binding layer. A long press hands
 * the view and the current groupId to ActivityRouterUtils, which opens the sort screen for that
 * group.
 */
package com.videogo.home.aicard.vm

import android.view.View

import androidx.databinding.Bindable

import com.videogo.home.base.basepresenter.ActivityRouterUtils
import com.videogo.home.base.basepresenter.DeviceListHeaderPresenter
import com.videogo.home.base.baserecyclerview.HomePageViewModel
import com.videogo.homepage.BR

class DeviceListSmartDeviceListHeaderVM : HomePageViewModel(), DeviceListHeaderPresenter {

    /**
     * Carries no notifying setter, so a changed id is only picked up when a long press happens.
     */
    @get:Bindable
    var groupId= 0
    @get:Bindable
    var title: String? = null
        set(value) {
            field = value
            notifyPropertyChanged(BR.title)
        }

    /**
     * The Bindable getter is named isLongClickAble, which is why the notification uses
     * BR.longClickAble rather than a name matching the property.
     */
    @get:Bindable
    var isLongClickAble = false
        set(value) {
            field = value
            notifyPropertyChanged(BR.longClickAble)
        }


    override fun key(): String {
        return super.key()
    }

    /**
     * Returns false, so the long press is reported as not consumed, even though navigation has
     * already started.
     */
    override fun onDeviceListAreaHeaderLongClick(view: View): Boolean {
        ActivityRouterUtils.onDeviceListAreaHeaderLongClick(view, groupId)
        return false
    }
}
