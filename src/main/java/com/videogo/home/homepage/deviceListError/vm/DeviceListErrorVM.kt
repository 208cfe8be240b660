/*
 * View model for the device-list error row. It holds a bindable error text read from resources
 * once at construction, a bindable status model that starts null, and a nullable group id that
 * starts at -2.
 */
package com.videogo.home.homepage.deviceListError.vm

import androidx.databinding.Bindable
import com.videogo.home.base.baserecyclerview.HomePageViewModel
import com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM
import com.videogo.homepage.R
import com.videogo.util.LocalInfo

class DeviceListErrorVM : HomePageViewModel() {

    @get:Bindable
    var homePageDevieListStatusVM: HomePageDevieListStatusVM? = null

    @get:Bindable
    val deviceListErrorDesc: String = LocalInfo.getInstance().context.resources.getString(R.string.homePage_devicelist_net_error_title)

    @get:Bindable
    var groupId: Int? = -2
}
