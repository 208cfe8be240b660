/*
 * View holder for the device-list error row: it binds its layout once with a click presenter, then
 * on each bind passes the DeviceListErrorVM and the status model it carries to the binding.
 */
package com.videogo.home.homepage.deviceListError.vh

import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.videogo.home.base.baserecyclerview.BaseViewHolder
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.home.homepage.deviceListError.vm.DeviceListErrorVM
import com.videogo.home.homepage.presenter.HomePageClickPresenter
import com.videogo.homepage.R
import com.videogo.homepage.databinding.HomePageLayoutDeviceListErrorBinding

class DeviceListErrorVH(itemView: View): BaseViewHolder(itemView) {

    companion object{
        val DEVICE_LIST_ERROR = R.layout.home_page_layout_device_list_error
    }

    val viewDataBinding
    : HomePageLayoutDeviceListErrorBinding?

    init {
        viewDataBinding = DataBindingUtil.bind(itemView)
        viewDataBinding?.clickPresenter= HomePageClickPresenter()

    }
    override fun bindViewData(
        viewTypes: MutableList<ItemViewType>?,
        position: Int
    ): ViewDataBinding? {
        // A null list or an item of another type leaves the binding's earlier values in place,
        // which matters because holders are reused.
        if(viewTypes != null){
            val itemViewType = viewTypes[position]
            if(itemViewType is DeviceListErrorVM){
                viewDataBinding?.deviceListErrorVm = itemViewType
                viewDataBinding?.status = itemViewType.homePageDevieListStatusVM
            }
        }
        return viewDataBinding
    }
}
