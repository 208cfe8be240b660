/*
 * Binding adapter that shows one status row (empty, loading or error) in a RecyclerView according
 * to a status model, or hides the list when no status applies. The layout manager and adapter are
 * cached in view tags so repeated binding reuses them. The companion's itemList is handed to the
 * adapter and is rebuilt on every call.
 */
package com.videogo.home.homepage.deviceListError

import android.view.View

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.videogo.home.base.baserecyclerview.BaseRecyclerViewAdapter
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.home.homepage.deviceListError.vm.DeviceListEmptyVM
import com.videogo.home.homepage.deviceListError.vm.DeviceListErrorVM
import com.videogo.home.homepage.deviceListError.vm.DeviceListLoadingVM
import com.videogo.home.homepage.vewModel.HomePageDevieListStatusVM
import com.videogo.home.widget.HomePageResourceListItemDecoration
import com.videogo.homepage.R

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

class DeviceListStatusBindingAdapter {

    companion object{

        @JvmField
        var itemList = mutableListOf<ItemViewType>()

        @JvmField
        val deviceListErrorOrEmptyItemFactory = DeviceListErrorOrEmptyItemFactoryImpl()

        @BindingAdapter(value = ["load_device_list_status"], requireAll = false)
        @JvmStatic
        fun loadDeviceListStatus( recyclerView:RecyclerView,
                                  homePageDevieListStatusVM: HomePageDevieListStatusVM?) {

            val context = recyclerView.context

            var layoutManager: LinearLayoutManager?= null
            // Reuse the layout manager cached under this tag key, so rebinding does not create a
            // new one each time.
            val layoutManagerObject = recyclerView.getTag(R.integer.device_list_status_recycler_layoutManager)
            if (layoutManagerObject is LinearLayoutManager) {
                layoutManager = layoutManagerObject
            }
            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(context)
                layoutManager.orientation = RecyclerView.VERTICAL
                recyclerView.setTag(R.integer.device_list_status_recycler_layoutManager, layoutManager)
            }
            recyclerView.layoutManager = layoutManager
            recyclerView.itemAnimator = DefaultItemAnimator()
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            // Add the decoration only when none of that type is present, because binding runs
            // repeatedly and each add would stack another one.
            if ((0 until recyclerView.itemDecorationCount).none { recyclerView.getItemDecorationAt(it) is HomePageResourceListItemDecoration }) {
                recyclerView.addItemDecoration(HomePageResourceListItemDecoration())
            }

            var adapter:BaseRecyclerViewAdapter?=null
            val adapterObject = recyclerView.getTag(R.integer.device_list_status_recycler_adapter)
            if(adapterObject is BaseRecyclerViewAdapter){
                adapter = adapterObject
            }

            if(adapter == null){
                // Created once per RecyclerView, given the shared itemList, and cached in the
                // view's tag.
                adapter = BaseRecyclerViewAdapter(itemList,deviceListErrorOrEmptyItemFactory)
                recyclerView.setTag(R.integer.device_list_status_recycler_adapter,adapter)
            }
            recyclerView.adapter = adapter

            itemList.clear()
            // Flags are checked in priority order: empty over loading, loading over error; e.g.
            // isShowEmpty and isShowError both true yields only the empty row. A null model or all
            // flags false leaves the list empty.
            if(homePageDevieListStatusVM != null){
                if(homePageDevieListStatusVM.isShowEmpty){
                    itemList.add(DeviceListEmptyVM())
                }else if(homePageDevieListStatusVM.isShowLoading){
                    itemList.add(DeviceListLoadingVM())
                }else if(homePageDevieListStatusVM.isShowError){
                    val deviceListErrorVM = DeviceListErrorVM()
                    // The error row carries the status model so its holder can bind it as status.
                    deviceListErrorVM.homePageDevieListStatusVM = homePageDevieListStatusVM
                    itemList.add(deviceListErrorVM)
                }
            }

            // An empty list only hides the RecyclerView without resetting the adapter; otherwise
            // the view is shown and the adapter gets the single status item.
            if(itemList.isEmpty()){
                recyclerView.visibility = View.GONE
            }else {
                recyclerView.visibility = View.VISIBLE
                adapter.resetItems(itemList)
            }
        }
    }

}
