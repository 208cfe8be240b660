/*
 * Handles clicks on camera cards in the device list for both the full card VM and the small card
 * VM. Each handler logs a stat event, collapses a full card where relevant and navigates to a
 * page. It then asks HomePageCardRefreshPersenter to refresh the card by its key. Cloud-status
 * clicks also log extra events chosen by the text of the cloud description.
 */
package com.videogo.home.cameracard.presenter

import android.view.View

import com.videogo.device.DeviceInfoEx
import com.videogo.home.base.baserecyclerview.ItemViewType
import com.videogo.home.cameracard.vm.DeviceListCameraCardVM
import com.videogo.home.cameracard.vm.DeviceListSmallCameraCardVM
import com.videogo.home.homepage.utils.HomePageClickUtils
import com.videogo.model.v3.device.CameraInfo
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.reactnative.navigator.RNDeviceSettingNavigator
import com.videogo.reactnative.navigator.RNServiceCloudNavigator
import com.videogo.stat.HikStat

object CameraCardPresenter {
    /**
     * Opens the cloud service page for this camera's serial and channel, passing zero for the two
     * remaining arguments.
     */
    fun onVideoCloudStatusClick(view: View, deviceListCameraCardVM: DeviceListCameraCardVM) {
        HikStat.onEvent(16315)
        val cameraInfo = deviceListCameraCardVM.cameraInfo
        //折叠
        deviceListCameraCardVM.isExpanded = false

        RNServiceCloudNavigator.startRnServiceCloudIndex(
            view.context,
            cameraInfo.deviceSerial,
            cameraInfo.getChannelNo(),
            0,
            0
        )
        //刷新卡片
        HomePageCardRefreshPersenter.getInstance().updateCard(deviceListCameraCardVM.key())

        // A null cloud info or an empty description skips both extra stat events. The navigation
        // and refresh above have already happened.
        val cameraCloudInfo = deviceListCameraCardVM.cameraCardCloudVideoInfo
        // 云存储剩余时间提示时做这个统计
        if (cameraCloudInfo != null) {
            val desc = cameraCloudInfo.cloudStatusDesc
            if (!(desc.isNullOrEmpty())) {
                if (desc.contains("剩")) {
                    HikStat.onEvent(16331)
                }
            }
        }

        // This check is independent of the one above, so a description containing both substrings
        // logs both events 16331 and 16332.
        if (cameraCloudInfo != null) {
            val desc = cameraCloudInfo.cloudStatusDesc
            if (!(desc.isNullOrEmpty())) {
                if (desc.contains("过期")) {
                    HikStat.onEvent(16332)
                }
            }
        }
    }

    /**
     * A full card is collapsed before forwarding. A small card is forwarded unchanged. Any other
     * item type only gets the stat event and the refresh.
     */
    fun onVideoCoverClick(v: View?, itemViewType: ItemViewType) {
        HikStat.onEvent(16388)
        if (itemViewType is DeviceListCameraCardVM) {
            val cameraCardVM = itemViewType
            cameraCardVM.isExpanded = false
            HomePageClickUtils.getInstance()
                .onVideoCardCoverClick(v, cameraCardVM.deviceInfo, cameraCardVM.cameraInfo)
        }
        if (itemViewType is DeviceListSmallCameraCardVM) {
            HomePageClickUtils.getInstance().onVideoCardCoverClick(
                v,
                itemViewType.deviceInfo, itemViewType.cameraInfo
            )
        }
        //刷新卡片
        HomePageCardRefreshPersenter.getInstance().updateCard(itemViewType.key())
    }


    /**
     * A null view returns before the stat event is logged, since the view's context is needed to
     * start the settings pages.
     */
    fun onVideoMoreOperationClick(v: View?, itemViewType: ItemViewType) {
        if (v == null) {
            return
        }
        HikStat.onEvent(16242)
        var deviceInfo: DeviceInfo? = null
        var cameraInfo: CameraInfo? = null
        if (itemViewType is DeviceListCameraCardVM) {
            val cameraCardVM = itemViewType
            deviceInfo = cameraCardVM.deviceInfo
            cameraInfo = cameraCardVM.cameraInfo
            cameraCardVM.isExpanded = false
        }
        if (itemViewType is DeviceListSmallCameraCardVM) {
            deviceInfo = itemViewType.deviceInfo
            cameraInfo = itemViewType.cameraInfo
        }
        // Item types other than the two card VMs leave both values null, so the method returns
        // without navigating or refreshing.
        if (deviceInfo == null || cameraInfo == null) {
            return
        }
        val deviceInfoEx = DeviceInfoEx.getInstance(deviceInfo)
        // Chooses settings by channel count. For example, supportChannelNum of 4 opens the
        // settings of this specific camera. A value of 1 or less opens the whole device's
        // settings.
        if (deviceInfoEx.supportChannelNum > 1) {
            RNDeviceSettingNavigator.showCameraSettingWithCamera(
                v.context,
                deviceInfo,
                cameraInfo
            )
        } else {
            RNDeviceSettingNavigator.startDeviceSetting(v.context, deviceInfo)
        }
        //刷新卡片
        HomePageCardRefreshPersenter.getInstance().updateCard(itemViewType.key())
    }
}
