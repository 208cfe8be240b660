/*
 * Handles the action button of a resource row. It runs the card's button action through
 * EibCardManager and mirrors the request state in the row's view model.
 */
package com.videogo.home.aicard.deviceResourcesDialog

import android.view.View

import com.videogo.data.device.DeviceDataSource
import com.videogo.data.device.DeviceRepository
import com.videogo.ysmp.eib.FeatureItem
import com.videogo.ysmp.eib.card.CardAdapter
import com.videogo.ysmp.eib.card.EibCardManager

object DeviceResourceVHUtils {

    fun onActionBtnClick(view: View, vm: DeviceResourceVM) {
        EibCardManager.performBtnClick(view, vm.cardInfo, object : CardAdapter {

            override fun onSuccess(featureItemDto: FeatureItem, targetValue: Any){
                // The new value goes into the device's features and is saved locally before
                // refreshData, so the refetched card info reads the updated feature.
                vm.deviceInfo?.setFeature(featureItemDto.key, featureItemDto.localIndex, targetValue)
                DeviceRepository.saveDevice(vm.deviceInfo, DeviceDataSource.DeviceFilter.FEATURE_INFO).local()
                vm.refreshData(vm.resourceInfo)
            }

            override fun onFail() {
            }

            override fun onStartRequest() {
                // The spinner shows from onStartRequest until onEndRequest.
                vm.showActionLoading.set(true)
            }

            override fun onEndRequest() {
                vm.showActionLoading.set(false)
            }

        })
    }

}
