/*
 * Contract between the intelligent-area list view and its presenter. The presenter fetches pages
 * by number and size, then reports the loaded items, paging state and loading status back to the
 * view.
 */
package com.videogo.home.intelligent

import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.ui.BaseContract

interface IntelligentAreaContract {
    interface View: BaseContract.View<Presenter>{
        fun getIntelligentListSuccess(list: MutableList<ItemViewType>, page: Int, hasNext: Boolean)

        fun getIntelligentListStatus(isLoading: Boolean)
    }
    interface Presenter: BaseContract.Presenter{
        fun getIntelligentList(page: Int, pageSize: Int)
    }
}
