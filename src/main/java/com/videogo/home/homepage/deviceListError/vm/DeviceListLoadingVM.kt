/*
 * View model for the device-list loading row. Its bindable tip text is read from string resources
 * once, when the object is constructed.
 */
package com.videogo.home.homepage.deviceListError.vm

import androidx.databinding.Bindable
import com.videogo.home.base.baserecyclerview.HomePageViewModel
import com.videogo.homepage.R
import com.videogo.util.LocalInfo

class DeviceListLoadingVM : HomePageViewModel() {

    @get:Bindable
    val loadingDesc: String = LocalInfo.getInstance().context.resources.getString(R.string.homePage_devicelist_nocache_loadingTip)

}
