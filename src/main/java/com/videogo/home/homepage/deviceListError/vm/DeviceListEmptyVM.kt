/*
 * View model for the empty device list. It exposes a bindable description that is read from string
 * resources once, at construction.
 */
package com.videogo.home.homepage.deviceListError.vm

import androidx.databinding.Bindable
import com.videogo.home.base.baserecyclerview.HomePageViewModel
import com.videogo.homepage.R
import com.videogo.util.LocalInfo

class DeviceListEmptyVM : HomePageViewModel() {

    @get:Bindable
    var deviceListEmptyDesc: String = LocalInfo.getInstance().context.resources.getString(R.string.homePage_devicelist_zeroDevice_subTitle)

}
