/*
 * Shows one device's resources as cards in a dialog and refreshes them while the dialog is open.
 * show builds the item list from the locally cached resource list, sizes the card container,
 * registers with EventBus, binds the RecyclerView and opens the dialog. getDeviceResourceVM sorts
 * and filters the resources, wraps each one in an EibResourceInfo through getCardResources, and
 * turns the returned card infos into view models. While registered, onEvent rebuilds that list for
 * matching FeatureInfoChangeEvents. dismissDialog clears the dialog and unregisters, and the
 * fields are shared by all calls on this singleton.
 */
package com.videogo.home.aicard.deviceResourcesDialog

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.videogo.data.device.DeviceDataSource
import com.videogo.data.device.DeviceRepository
import com.videogo.eventbus.videogoevent.FeatureInfoChangeEvent
import com.videogo.home.base.baserecyclerview.BaseRecyclerViewAdapter
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.homepage.R
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.model.v3.device.ResourceInfo
import com.videogo.util.CommonUtils
import com.videogo.ysmp.data.http.SuccessCallback
import com.videogo.ysmp.eib.FeatureItem
import com.videogo.ysmp.eib.ResourceInfo as EibResourceInfo
import com.videogo.ysmp.eib.card.CardInfo
import com.videogo.ysmp.eib.card.EibCardManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object DeviceResourcesDialogManger {

    /**
     * The dialog from the latest show call, or null once dismissDialog has run; the dismiss
     * listener compares against it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Set by setupRecyclerView so onEvent can replace the items of the list already on screen.
     */
    private var adapter: BaseRecyclerViewAdapter? = null

    /**
     * Set by show before its empty check and never cleared, so onEvent only reacts to events for
     * the last shown serial.
     */
    private var deviceSerial: String? = null

    /**
     * Nulling the field before the dismiss callback reaches the listener makes that callback's
     * identity check fail, so unregistering happens in this call only.
     */
    private fun dismissDialog() {
        dialog?.let {
            it.dismiss()
            dialog = null
            unregister2()
        }
    }

    /**
     * Each wrapper takes device fields from the locally cached DeviceInfo of the resource's
     * serial, but its identifier and local index from the resource itself; BLE is always reported
     * offline.
     */
    private fun getCardResources(list: List<ResourceInfo>): List<EibResourceInfo> {
        val cardList = mutableListOf<EibResourceInfo>()

        list.forEach { device ->
            val deviceInfo = DeviceRepository.getDevice(device.deviceSerial, *DeviceDataSource.ALL_FILTER).local() as DeviceInfo
            val resource = object : EibResourceInfo {

                override fun getDeviceSerial(): String {
                    return deviceInfo.deviceSerial
                }

                override fun getDeviceType(): String {
                    return deviceInfo.deviceType
                }

                override fun getEibMd5(): String {
                    return deviceInfo.productInfo.eibMd5
                }

                override fun getVersion(): String {
                    return deviceInfo.version
                }

                override fun isOnline(): Boolean {
                    return deviceInfo.isRealOnline
                }

                override fun getFeature(domainName: String?, propertyName: String?): FeatureItem? {
                    return deviceInfo.getFeature(domainName, propertyName)
                }

                override fun isBleOnline(): Boolean {
                    return false
                }

                override fun getResourceIdentifier(): String {
                    return device.resourceIdentifier
                }

                override fun getLocalIndex(): String {
                    return device.localIndex
                }

            }
            cardList.add(resource)
        }

        return cardList
    }


    private fun getDeviceResourceVM(deviceSerial: String): MutableList<DeviceResourceVM> {
        val list = DeviceRepository.getResourceListBySerial(deviceSerial).local() as List<ResourceInfo>
        val adapterList = mutableListOf<DeviceResourceVM>()
        // Digit-only indexes sort by numeric value and all others count as 0 and come first,
        // keeping their order, so indexes "3", "1", "a" give "a", "1", "3".
        val sortList: List<ResourceInfo> = list.sortedBy {
            if (TextUtils.isDigitsOnly(it.localIndex)) it.localIndex.toLong() else 0L
        }

        val deviceResourceList = mutableListOf<ResourceInfo>()
        sortList.forEach {
            // Resources whose globalStatus is 1 are left out of the dialog.
            if (it.globalStatus != 1) {
                deviceResourceList.add(it)
            }
        }

        EibCardManager.getCardInfoList(getCardResources(deviceResourceList), object : SuccessCallback<List<CardInfo>> {
            override fun onSuccess(result: List<CardInfo>) {
                result.forEach {
                    val vm = DeviceResourceVM()
                    // The card is paired with the resource at its position in result, found by
                    // indexOf, so result is taken to be in deviceResourceList's order; equal cards
                    // all resolve to the first match.
                    vm.resourceInfo = deviceResourceList[result.indexOf(it)]
                    vm.updateCardInfo(it)
                    adapterList.add(vm)
                }
            }

        })
        // adapterList is filled only inside onSuccess, so it holds items only if the callback has
        // run by now; an empty result makes show return without a dialog.
        return adapterList
    }


    private fun setupRecyclerView(view: View, data: List<ItemViewType>) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.device_resource_list)
        val layoutManager = LinearLayoutManager(view.context).apply {
            orientation = RecyclerView.VERTICAL

        }
        recyclerView.layoutManager = layoutManager

        adapter = BaseRecyclerViewAdapter(data, DeviceResourceViewTypeFactory())
        recyclerView.adapter = adapter

        adapter?.notifyDataSetChanged()
    }

    private fun register2() {
        EventBus.getDefault().register(this)
    }

    private fun unregister2() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread because it replaces adapter items, and only receives events between
     * register2 in show and dismissDialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: FeatureInfoChangeEvent) {
        if (TextUtils.isEmpty(deviceSerial)) return
        if (event.deviceSerial != deviceSerial) return
        val list = mutableListOf<DeviceResourceVM>()
        val resourceVMs = deviceSerial?.let { getDeviceResourceVM(it) }
        if (resourceVMs != null) {
            list.addAll(resourceVMs)
        }
        adapter?.resetItems(resourceVMs?.toMutableList<ItemViewType>())
    }


    @SuppressLint("InflateParams")
    fun show(parasitiferView: View, deviceSerial: String) {
        val view = LayoutInflater.from(parasitiferView.context).inflate(R.layout.dialog_device_smart_card_more_resource, null)
        val dialogCloseBtn = view.findViewById<ImageView>(R.id.dialog_close_btn)
        dialogCloseBtn.setOnClickListener {
            dismissDialog()
        }
        this.deviceSerial = deviceSerial
        view.setBackgroundColor(parasitiferView.resources.getColor(android.R.color.transparent))
        val list = mutableListOf<DeviceResourceVM>()
        list.addAll(getDeviceResourceVM(deviceSerial))
        if (list.isEmpty()) {
            return
        }
        var layoutParams: ViewGroup.LayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        )

        // Up to five items use MATCH_PARENT height; six or more fix the card at 400dp so the list
        // scrolls inside it.
        if (list.size > 5)
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                CommonUtils.dip2px(parasitiferView.context, 400f)
            )

        (layoutParams as LinearLayout.LayoutParams).apply {
            marginStart = CommonUtils.dip2px(parasitiferView.context, 30f)
            marginEnd = CommonUtils.dip2px(parasitiferView.context, 30f)
        }

        val dialogContentCardView = view.findViewById<CardView>(R.id.dialog_content_cardView)
        dialogContentCardView.layoutParams = layoutParams

        // Registration happens only after the empty check, so an empty list leaves no subscription
        // behind.
        register2()
        setupRecyclerView(view, list)
        dialog = AlertDialog.Builder(parasitiferView.context).setView(view).setCancelable(true).create()
        // The identity check skips this callback when the field was already cleared or refers to a
        // newer dialog.
        dialog?.setOnDismissListener { if (dialog === it) dismissDialog() }
        // Makes the window transparent so only the inflated layout, whose root is also
        // transparent, is visible around the card.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
    }
}
