package com.dorrelix.device

import com.dorrelix.common.exception.DorreLixException
import com.dorrelix.common.http.callback.IEZIoTResultCallback
import com.dorrelix.common.http.callback.IResultCallback
import com.dorrelix.device.model.DorreLixDeviceFilter
import com.dorrelix.device.model.DorreLixDeviceInfo
import com.dorrelix.device.model.DorreLixResourceInfo
import com.dorrelix.device.model.FeatureModel
import com.dorrelix.device.model.update.DorreLixUpdateInfo
import com.dorrelix.device.model.update.DorreLixUpdateStateInfo
import com.dorrelix.device.update.IUpdateProgressCallback

/**
 * 设备控制
 */
interface DorreLixDeviceControl {

    /**
     * 设备实例模型
     * @param iezIoTResultCallback  IEZIoTResultCallback<DorreLixDeviceInfo>
     */
    fun getDeviceInfo(iezIoTResultCallback: IEZIoTResultCallback<DorreLixDeviceInfo>)

    /**
     * 设备实例模型
     * @return  DorreLixDeviceInfo
     */
    @Throws(DorreLixException::class)
    fun getDeviceInfoAsyn(): DorreLixDeviceInfo

    /**
     * 获取设备下所有的资源列表
     * @return List<DorreLixResourceInfo>
     */
    fun getLocalResources(): List<DorreLixResourceInfo>

    /**
     * 查询本地缓存的类目资源
     * @return DorreLixResourceInfo
     */
    fun getLocalGlobalResource(): DorreLixResourceInfo?


    /**
     * 获取指定通道号的资源
     * @return DorreLixResourceInfo
     */
    fun getLocalResource(channelNo: Int): DorreLixResourceInfo?


    /**
     * 获取指定关联设备的资源
     * @return DorreLixResourceInfo
     */
    fun getLocalResource(localIndex: String): DorreLixResourceInfo?


    /**
     * 查询指定localIndex的资源
     * @return DorreLixResourceInfo
     */
    fun getLocalResource(localIndex: String, resourceIdentifier: String): DorreLixResourceInfo?

    /**
     * 本地缓存的设备信息
     * @return DorreLixDeviceInfo?
     */
    fun getLocalDevice(): DorreLixDeviceInfo?


    /**
     * 本地缓存的设备信息
     * @return DorreLixDeviceInfo?
     */
    fun getLocalDevice(filter: DorreLixDeviceFilter): DorreLixDeviceInfo?

    /**
     * 本地缓存的设备信息
     * @return DorreLixDeviceInfo?
     */
    fun getLocalDevice(filterEZIoTS: List<DorreLixDeviceFilter>): DorreLixDeviceInfo?

    /**
     * 更改设备名称
     * @param deviceName
     */
    fun modifyDeviceName(deviceName: String, iResultCallback: IResultCallback)


    /**
     * 更新本地设备名称
     */
    fun modifyDeviceNameLocal(deviceName: String)

    /**
     * 更改资源名称
     * @param resourceId
     * @param resourceName
     */
    fun modifyResourceName(resourceId: String, resourceName: String, iResultCallback: IResultCallback)

    /**
     * 更新本地资源名称
     * @param resourceId
     * @param resourceName
     */
    fun modifyResourceNameLocal(resourceId: String, resourceName: String)

    /**
     * 删除设备
     */
    fun deleteDevice(iResultCallback: IResultCallback)

    /**
     * 删除设备(同步接口)
     */
    @Throws(DorreLixException::class)
    fun deleteDeviceAsyn()

    /**
     * 删除分资源本地缓存记录
     */
    fun deleteResourceLocal()

    /**
     * 删除设备本地缓存记录
     */
    fun deleteLocalDevice()

    /**
     * 查询服务端属性功能的值
     * @param featureItem FeatureItem
     * @param iezIoTResultCallback IEZIoTResultCallback<Any>
     */
    fun getPropsFeatureFromServer(featureItem: FeatureModel.FeatureItem, iezIoTResultCallback: IEZIoTResultCallback<Any>)


    /**
     * 设置属性功能的值
     * @param featureItem FeatureItem
     * @param value Any
     * @param iResultCallback IResultCallback
     */
    fun setPropFeature(featureItem: FeatureModel.FeatureItem, value:Any, iResultCallback: IResultCallback)



    /**
     * 执行动作功能
     * @param actionItem ActionItem
     * @param value Any
     * @param iezIoTResultCallback IEZIoTResultCallback<String>
     */
    fun setActionFeature(actionItem: FeatureModel.ActionItem, value: Any?, iezIoTResultCallback: IEZIoTResultCallback<String>)


    /**
     * 查询数据更新信息
     * @param iezIoTResultCallback IEZIoTResultCallback<List<DorreLixUpdateInfo>>
     */
    fun searchUpdateInfo(iezIoTResultCallback: IEZIoTResultCallback<List<DorreLixUpdateInfo>>)


    /**
     * 根据数据更新信息查询当前数据更新信息
     * @param iezIoTResultCallback IEZIoTResultCallback<DorreLixUpdateStateInfo>
     */
    fun searchUpdateState(dorreLixUpdateInfo: DorreLixUpdateInfo,iezIoTResultCallback: IEZIoTResultCallback<DorreLixUpdateStateInfo>)


    /**
     * 开始数据更新
     * @param dorreLixUpdateInfos List<DorreLixUpdateInfo>
     * @param iUpdateProgressCallback IUpdateProgressCallback
     */
    fun startUpdate(dorreLixUpdateInfos: List<DorreLixUpdateInfo>, iUpdateProgressCallback: IUpdateProgressCallback)


    /**
     * 停止数据更新
     */
    fun stopUpdate()

}
