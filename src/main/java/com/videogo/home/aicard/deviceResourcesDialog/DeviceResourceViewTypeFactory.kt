/*
 * Maps resource row models to view types, and view types to holders, for the device resource
 * dialog list.
 */
package com.videogo.home.aicard.deviceResourcesDialog

import android.view.View

import com.videogo.home.base.baserecyclerview.BaseViewHolder
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.home.base.baserecyclerview.ItemViewTypeFactory

class DeviceResourceViewTypeFactory : ItemViewTypeFactory {
    override fun columns(itemViewType: ItemViewType?) =
        itemViewType?.columns(this) ?: 1

    override fun createViewHolder(type: Int, itemView: View): BaseViewHolder? {
        return when (type) {
            // Any other type yields no holder.
            DeviceResourceVH.type -> DeviceResourceVH(itemView)
            else -> null
        }
    }

    override fun type(itemViewType: ItemViewType?): Int {
        // Any other item, or null, maps to 0, which createViewHolder does not match.
        return when (itemViewType) {
            is DeviceResourceVM -> DeviceResourceVH.type
            else -> 0
        }
    }
}
