/*
 * View holder for one intelligent-area list item. The init block binds the item view with data
 * binding once, and bindViewData hands the item at the given position to that binding.
 */
package com.videogo.home.intelligent

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.videogo.home.base.baserecyclerview.BaseViewHolder
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.homepage.R
import com.videogo.homepage.databinding.FragmentHomePageHeaderIntelligentAreaListItemBinding

class IntelligentAreaItemVH(itemView: View?) : BaseViewHolder(itemView) {

    companion object {
        val INTELLIGENT_AREA_ITEM_VIEW = R.layout.fragment_home_page_header_intelligent_area_list_item
    }
    var viewDataBinding: FragmentHomePageHeaderIntelligentAreaListItemBinding? = null
    init {
        itemView?.apply {
            viewDataBinding = DataBindingUtil.bind(this)
        }
    }

    override fun bindViewData(data: MutableList<ItemViewType>?, position: Int): ViewDataBinding? {
        val item = data?.get(position)
        // Items of any other type leave the binding's previous view model in place, and the
        // binding is returned either way.
        if (item is IntelligentAreaVM) {
            viewDataBinding?.setVM(item)
        }
        return viewDataBinding
    }
}
