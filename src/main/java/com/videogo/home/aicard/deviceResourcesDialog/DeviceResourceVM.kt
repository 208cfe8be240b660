/*
 * Holds the observable display state of one device resource row. setResourceInfo stores the
 * resource and loads its device from the local repository. refreshData asks EibCardManager for
 * card info, and updateCardInfo copies it into the observable fields the row layout binds to. The
 * stored cardInfo is what a later action button click runs against.
 */
package com.videogo.home.aicard.deviceResourcesDialog

import android.text.TextUtils

import androidx.databinding.ObservableField

import com.videogo.data.device.DeviceDataSource
import com.videogo.data.device.DeviceRepository
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.home.base.baserecyclerview.ItemViewTypeFactory
import com.videogo.homepage.R
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.model.v3.device.ResourceInfo
import com.videogo.ysmp.data.http.SuccessCallback
import com.videogo.ysmp.eib.card.CardInfo
import com.videogo.ysmp.eib.card.EibCardManager
import com.videogo.ysmp.eib.FeatureItem
import com.videogo.ysmp.eib.ResourceInfo as EibResourceInfo

class DeviceResourceVM : ItemViewType {
    var resourceName = ObservableField("")
    var resourceStatusText = ObservableField("")
    var resourceStatusColor = ObservableField(R.color.tertiary_label_color)
    var showResourceStatus = ObservableField(false)
    var resourceIcon = ObservableField("")

    var resourceActionIcon = ObservableField("")
    var showResourceActionIcon = ObservableField(false)
    var showActionLoading = ObservableField(false)

    /**
     * Null when the local repository has no device for the serial, because the result is cast as
     * nullable; the button success path then skips setFeature.
     */
    var deviceInfo: DeviceInfo? = null
    var resourceInfo: ResourceInfo? = null
    /**
     * Null until the first card info arrives through updateCardInfo.
     */
    var cardInfo: CardInfo? = null

    // Sets the resource, its name and the device loaded from the local repository.
    fun setResourceInfo(resourceInfo: ResourceInfo): DeviceResourceVM {
        this.resourceInfo = resourceInfo
        resourceName.set(resourceInfo.name)
        deviceInfo =
            DeviceRepository
                .getDevice(resourceInfo.deviceSerial, *DeviceDataSource.ALL_FILTER)
                .local() as DeviceInfo?
        return this
    }

    fun updateCardInfo(it: CardInfo) {
        resourceActionIcon.set(it.btnIconLink)
        showResourceActionIcon.set(it.showActionBtn())
        resourceIcon.set(it.iconLink)
        resourceStatusColor.set(it.statusColor)
        resourceStatusText.set(it.statusText)
        // The status line shows only for non-empty text, so null or empty status text hides it.
        showResourceStatus.set(!TextUtils.isEmpty(it.statusText))
        cardInfo = it
    }


    fun refreshData(resourceInfo: ResourceInfo?) {
        resourceInfo ?: return
        // Only a success callback is given, so a failed lookup leaves the fields at their previous
        // values.
        EibCardManager.getCardInfo(resourceInfo.getEibResource(), object : SuccessCallback<CardInfo> {
            override fun onSuccess(it: CardInfo) {
                updateCardInfo(it)
            }
        })
    }


    /**
     * Falls back to one column when no factory is passed.
     */
    override fun columns(itemViewTypeFactory: ItemViewTypeFactory?) =
        itemViewTypeFactory?.columns(this) ?: 1


    override fun key(): String {
        return ""
    }

    /**
     * With DeviceResourceViewTypeFactory this resolves to DeviceResourceVH.type; with no factory
     * it is 0.
     */
    override fun type(itemViewTypeFactory: ItemViewTypeFactory?) =
        itemViewTypeFactory?.type(this) ?: 0


    /**
     * Builds the EIB view of this resource. Identifier and local index come from the resource
     * itself. Serial, type, version, eibMd5, online state and features come from the device, which
     * is read again from the local repository each time this is called. The members that read the
     * device require it to be stored locally. Bluetooth is always reported offline.
     */
    fun ResourceInfo.getEibResource(): EibResourceInfo {
        val deviceInfo =
            DeviceRepository
                .getDevice(deviceSerial, *DeviceDataSource.ALL_FILTER)
                .local() as DeviceInfo?
        val thisinfo = this
        return object : EibResourceInfo {
            override fun getDeviceSerial(): String {
                return deviceInfo!!.deviceSerial
            }

            override fun getResourceIdentifier(): String {
                return thisinfo.resourceIdentifier
            }

            override fun getLocalIndex(): String {
                return thisinfo.localIndex
            }

            override fun getDeviceType(): String {
                return deviceInfo!!.deviceType
            }

            override fun getVersion(): String {
                return deviceInfo!!.version
            }

            override fun getEibMd5(): String {
                return deviceInfo!!.productInfo.eibMd5
            }

            override fun isOnline(): Boolean {
                return deviceInfo!!.isRealOnline
            }

            override fun getFeature(domainName: String?, propertyName: String?): FeatureItem? {
                return deviceInfo!!.getFeature(domainName, propertyName)
            }

            override fun isBleOnline(): Boolean {
                return false
            }
        }
    }
}
