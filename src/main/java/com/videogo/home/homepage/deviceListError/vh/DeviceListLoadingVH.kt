/*
 * View holder for the device-list loading row; it binds the layout once at construction and on
 * each bind sets the loading model for the item at the given position.
 */
package com.videogo.home.homepage.deviceListError.vh

import android.view.View

import androidx.databinding.DataBindingUtil

import com.videogo.home.base.baserecyclerview.BaseViewHolder
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.home.homepage.deviceListError.vm.DeviceListLoadingVM
import com.videogo.homepage.R
import com.videogo.homepage.databinding.HomePageDeviceListLoadingLayoutBinding

class DeviceListLoadingVH(itemView: View) : BaseViewHolder(itemView){
    companion object{
        val DEVICE_LIST_LOADINGVH = R.layout.home_page_device_list_loading_layout
    }

    private val viewDataBinding
    : HomePageDeviceListLoadingLayoutBinding?

    init {
        viewDataBinding = DataBindingUtil.bind(itemView)
    }

    override fun bindViewData(
        viewTypes: MutableList<ItemViewType>?,
        position: Int
    ): HomePageDeviceListLoadingLayoutBinding? {
        val itemViewType = viewTypes?.get(position)
        // Any other item type, or a null list, sets the binding's model to null rather than
        // leaving an earlier one.
        val deviceListLoadingVm = if(itemViewType is DeviceListLoadingVM) itemViewType else null
        viewDataBinding?.deviceListLoadingVm = deviceListLoadingVm
        return viewDataBinding
    }
}
