/*
 * Shows a single popup under an anchor view that lists the families stored locally. show registers
 * this object on the event bus, inflates the dialog and builds one row per family. It then sizes
 * the popup, places it and scrolls to the selected row. The popup, the adapter and the bus
 * registration are shared state. dismiss, the popup's dismiss listener and the dismiss event all
 * clear it. Events for an added, deleted or changed family rebuild the rows through the live
 * adapter.
 */
package com.videogo.home.promptarea.family

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.oblatix.xrouter.XRouter
import com.videogo.data.family.FamilyRepository
import com.videogo.home.base.baserecyclerview.BaseRecyclerViewAdapter
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.homepage.R
import com.videogo.homepage.event.FamilyListChangeEvent
import com.videogo.homepage.event.FamilyListDialogDismissEvent
import com.videogo.util.CommonUtils
import com.videogo.xrouter.navigator.FLutterNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import xiaofei.library.hermeseventbus.HermesEventBus

object HomeFamilyDialogManager {

    private var popupWindow:PopupWindow? = null

    private var adapter: BaseRecyclerViewAdapter? = null

    private fun getFamilyList():List<ItemViewType>{
        val familyVos = FamilyRepository.getFamilyList().local()
        val viewResults = mutableListOf<ItemViewType>()
        familyVos.forEach { familyVo ->
            val familyItemVm = FamilyItemVM().conversionFamilyItemVM(familyVo)
            // Inserting at the current size appends, so rows keep the repository's order.
            viewResults.add(viewResults.size,familyItemVm)
        }
        return viewResults
    }


    private fun initRecycleView(view: View,items:List<ItemViewType>){
        val rv = view.findViewById<RecyclerView>(R.id.family_list_rv)
        val linearLayoutManager = LinearLayoutManager(view.context)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        rv.layoutManager = linearLayoutManager
        val factory = FamilyItemViewTypeFactory()
        adapter = BaseRecyclerViewAdapter(items, factory)
        rv.adapter = adapter
        adapter?.notifyDataSetChanged()
        // Stays 0 when no row is marked selected, so the list then starts at the top.
        var pos = 0
        items.forEachIndexed outer@{ index,itemViewType ->
            if(itemViewType is FamilyItemVM){
                if(itemViewType.selected?.get() == true) {
                    pos = index
                    return@outer
                }
            }
        }
        // Puts the target row 20 dp below the list's top edge.
        linearLayoutManager.scrollToPositionWithOffset(pos,CommonUtils.dip2px(view.context,20f))
    }

    fun dismiss() {
        popupWindow?.dismiss()
        popupWindow = null
        HermesEventBus.getDefault().unregister(this)
    }

    fun show(referentialView: View) {

        HermesEventBus.getDefault().let {
            // Checks first, so calling show while already registered does not register this
            // subscriber a second time.
            if(!it.isRegistered(this)) {
                HermesEventBus.getDefault().register(this)
            }
        }

        val inflate = LayoutInflater.from(referentialView.context).inflate(R.layout.home_page_family_list_dialog, null)
        val moreText = inflate.findViewById<TextView>(R.id.item_desc)
        moreText.setOnClickListener {
            val translucent = XRouter.getRouter().create(FLutterNavigator::class.java).getFlutterService()
            val params = hashMapOf<String, Any>()
            translucent.startFlutterWithRouter(inflate.context, "/FamilyManagePage", params)
            // Closing here also clears the popup and unregisters from the bus.
            dismiss()
        }
        val items = getFamilyList()
        initRecycleView(inflate,items)
        // With up to six families the popup wraps its content. From seven on it is held at 240 dp
        // tall.
        val height = if (items.size > 6) CommonUtils.dip2px(referentialView.context, 240f) else ViewGroup.LayoutParams.WRAP_CONTENT
        popupWindow = PopupWindow(inflate, CommonUtils.dip2px(referentialView.context, 170f), height)
        // Runs however the popup closes, including outside taps, because it is focusable and
        // outside-touchable. This keeps the shared state reset on every path.
        popupWindow?.setOnDismissListener {
            popupWindow = null
            adapter = null
            HermesEventBus.getDefault().unregister(this)
        }
        popupWindow?.isOutsideTouchable = true
        popupWindow?.isFocusable = true
        val fyChatOffsetX = CommonUtils.dip2px(referentialView.context, 0f) //弹窗坐标点
        val fyChatOffsetY = CommonUtils.dip2px(referentialView.context, 10f)
        // Appears below the anchor, 10 dp lower and with no horizontal shift.
        popupWindow?.showAsDropDown(referentialView, fyChatOffsetX, fyChatOffsetY, Gravity.BOTTOM)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(familyChangeEvent: FamilyListDialogDismissEvent) {
        dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FamilyListChangeEvent) {
        val familyVo = event.familyVo
        val type = event.type
        if(familyVo== null || TextUtils.isEmpty(type) || type == null) return //family为null时，不处理
        // Any other type value matches no branch and leaves the list unchanged.
        when(type){
            "addFamily","deleteFamily","modifyFamily" -> {
                val items = getFamilyList()
                // adapter is null when no popup is open, so the rebuilt list is then thrown away.
                adapter?.resetItems(items)
            }
        }
    }

}
