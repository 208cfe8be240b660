/*
 * Maps the three device-list status models (empty, error, loading) to view types and then to view
 * holders, so the recycler adapter can render whichever status item is in its list. type() uses
 * each holder's layout resource id as the view type, and createViewHolder() matches that same id
 * to build the right holder.
 */
package com.videogo.home.homepage.deviceListError

import android.view.View

import com.videogo.home.base.baserecyclerview.BaseViewHolder
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.home.base.baserecyclerview.ItemViewTypeFactory
import com.videogo.home.homepage.deviceListError.vh.DeviceListEmptyVH
import com.videogo.home.homepage.deviceListError.vh.DeviceListErrorVH
import com.videogo.home.homepage.deviceListError.vh.DeviceListLoadingVH
import com.videogo.home.homepage.deviceListError.vm.DeviceListEmptyVM
import com.videogo.home.homepage.deviceListError.vm.DeviceListErrorVM
import com.videogo.home.homepage.deviceListError.vm.DeviceListLoadingVM

class DeviceListErrorOrEmptyItemFactoryImpl:ItemViewTypeFactory {
    /**
     * Unknown models get view type 0, which createViewHolder does not match, so it returns null
     * for them.
     */
    override fun type(itemViewType: ItemViewType?): Int {
        return if(itemViewType is DeviceListEmptyVM){
            DeviceListEmptyVH.DEVICE_LIST_EMPTY_LAYOUT
        }else if(itemViewType is DeviceListErrorVM){
            DeviceListErrorVH.DEVICE_LIST_ERROR
        }else if(itemViewType is DeviceListLoadingVM){
            DeviceListLoadingVH.DEVICE_LIST_LOADINGVH
        }else
            0
    }

    override fun createViewHolder(viewType: Int, itemView: View): BaseViewHolder? {
        return if(viewType == DeviceListEmptyVH.DEVICE_LIST_EMPTY_LAYOUT){
            DeviceListEmptyVH(itemView)
        }else if(viewType == DeviceListErrorVH.DEVICE_LIST_ERROR){
            DeviceListErrorVH(itemView)
        }else if(viewType == DeviceListLoadingVH.DEVICE_LIST_LOADINGVH){
            DeviceListLoadingVH(itemView)
        }else
            null
    }


    override fun columns(itemViewType: ItemViewType?): Int {
        return 0
    }
}
