/*
 * Binds one row of the family picker list to its FamilyItemVM through data binding. The factory
 * creates it for the layout id held in type, and bindViewData passes the item at the given
 * position to the binding.
 */
package com.videogo.home.promptarea.family

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.videogo.home.base.baserecyclerview.BaseViewHolder
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.homepage.R
import com.videogo.homepage.databinding.HomePageFamilyListItemBinding

class FamilyItemVH(itemView: View?) : BaseViewHolder(itemView) {
    var dataBinding: HomePageFamilyListItemBinding? = null

    companion object {
        /**
         * The layout resource id also serves as the view type the factory returns and matches.
         */
        val type = R.layout.home_page_family_list_item
    }

    init {
        dataBinding = itemView?.let { DataBindingUtil.bind<HomePageFamilyListItemBinding>(it) }
    }

    override fun bindViewData(data: List<ItemViewType>?, position: Int): ViewDataBinding? {
        data?.get(position)?.let {
            if (it is FamilyItemVM) {
                dataBinding?.familyItemVm = it
            }
        }
        return dataBinding
    }
}
