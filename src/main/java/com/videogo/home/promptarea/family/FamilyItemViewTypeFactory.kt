/*
 * Maps FamilyItemVM to the family row layout id and builds FamilyItemVH for that id. Any other
 * item gets type 0 and no view holder.
 */
package com.videogo.home.promptarea.family

import android.view.View
import com.videogo.home.base.baserecyclerview.BaseViewHolder
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.home.base.baserecyclerview.ItemViewTypeFactory

class FamilyItemViewTypeFactory : ItemViewTypeFactory {
    override fun columns(itemViewType: ItemViewType?): Int {
        return itemViewType?.columns(this) ?: 1
    }

    override fun type(itemViewType: ItemViewType?): Int {
        return if (itemViewType is FamilyItemVM) {
            FamilyItemVH.type
        } else 0
    }

    override fun createViewHolder(type: Int, itemView: View?): BaseViewHolder? {
        // The type passed in is the layout id returned by type(), so it selects the holder by that
        // id.
        return if (type == FamilyItemVH.type) {
            FamilyItemVH(itemView)
        } else null
    }
}
