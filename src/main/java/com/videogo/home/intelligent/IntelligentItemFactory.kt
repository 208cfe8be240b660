/*
 * Tells the shared recycler base how to lay out intelligent items. It maps each item to a view
 * type, a column span and a view holder, and IntelligentAreaVM paired with IntelligentAreaItemVH
 * is the only item it recognises.
 */
package com.videogo.home.intelligent

import android.view.View
import com.videogo.home.base.baserecyclerview.BaseViewHolder
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.home.base.baserecyclerview.ItemViewTypeFactory

/**
 * Intelligent item view type factory
 */
class IntelligentItemFactory : ItemViewTypeFactory {

    override fun type(itemViewType: ItemViewType?): Int {
        return when (itemViewType) {
            is IntelligentAreaVM -> {
                IntelligentAreaItemVH.INTELLIGENT_AREA_ITEM_VIEW
            }

            else -> 0
        }
    }

    override fun columns(itemViewType: ItemViewType?): Int {
        // This check must stay ahead of the delegation below, because IntelligentAreaVM.columns
        // calls back into this factory and would otherwise recurse without end.
        if (itemViewType is IntelligentAreaVM) {
            return 1
        }
        return itemViewType?.columns(this) ?: 1
    }

    override fun createViewHolder(type: Int, itemView: View?): BaseViewHolder? {
        return if (type == IntelligentAreaItemVH.INTELLIGENT_AREA_ITEM_VIEW) {
            IntelligentAreaItemVH(itemView)
        } else {
            // Types this factory does not recognise get no holder.
            null
        }
    }
}
