/*
 * Holds one row of the device resource list. It binds the row's inflated view once at
 * construction, and for each position it hands the row's DeviceResourceVM and
 * DeviceResourceVHUtils to the binding as its vm and click presenter.
 */
package com.videogo.home.aicard.deviceResourcesDialog

import android.content.Context
import android.view.View

import androidx.databinding.DataBindingUtil

import com.videogo.home.base.baserecyclerview.BaseViewHolder
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.homepage.R
import com.videogo.homepage.databinding.DialogDeviceSmartCardMoreResourceItemViewBinding

class DeviceResourceVH(itemView: View) : BaseViewHolder(itemView) {

    companion object {
        /**
         * The layout resource id doubles as the view type, which DeviceResourceViewTypeFactory
         * matches to build this holder.
         */
        @JvmStatic
        val type = R.layout.dialog_device_smart_card_more_resource_item_view
    }

    @JvmField
    var context: Context? = null
    @JvmField
    var viewBinding: DialogDeviceSmartCardMoreResourceItemViewBinding? = null

    init {
        context = itemView.context
        viewBinding = DataBindingUtil.bind<DialogDeviceSmartCardMoreResourceItemViewBinding>(
            itemView
        )
    }

    override fun bindViewData(
        data: MutableList<ItemViewType>?,
        position: Int
    ): DialogDeviceSmartCardMoreResourceItemViewBinding? {
        // A null list leaves type null, so the is-check below fails and the binding is returned
        // untouched.
        val type = if (data == null) {
            null
        } else {
            data[position]
        }
        if (type is DeviceResourceVM) {
            if (viewBinding != null) {
                viewBinding!!.vm = type
            }
            if (viewBinding != null) {
                viewBinding!!.clickPresenter = DeviceResourceVHUtils
            }

        }
        return viewBinding
    }
}
