/*
 * Bluetooth helpers that pick relevant scanned peripherals, connect to them, run mutual
 * authentication, send Wi-Fi credentials, read a device's Wi-Fi list, transfer a profile file and
 * report firmware versions. Most operations first look up the device by serial through
 * DorreLixBleManager.getBleDevice and treat a null device as an immediate failure, usually with
 * code -1. Results go back either through the small callback interfaces declared at the end or as
 * "sendProfile" events sent to the React Native layer through EZReactContextManager.sendEvent.
 * Profile transfer and version reporting do their blocking work on singlePool, and profile
 * transfer retries itself through reSendProfile before sending one final status event. The only
 * mutable state is homeDialogCanShow, which two getter/setter pairs read and write.
 */
package com.videogo.bluetooth

import android.content.Context
import android.text.TextUtils
import com.oblatix.dranevo.AsyncListener
import com.oblatix.dranevo.From
import com.dorrelix.ble.DorreLixBleManager
import com.dorrelix.ble.callback.DorreLixBleConnectCallback
import com.dorrelix.ble.callback.DorreLixBleSendDataCallback
import com.dorrelix.ble.callback.DorreLixBleTranFileResultCallback
import com.dorrelix.ble.device.IEZIoTBleDevice
import com.dorrelix.ble.http.core.callback.IEZIoTResultCallback
import com.dorrelix.ble.http.core.callback.IResultCallback
import com.dorrelix.ble.model.DorreLixBleAuthResp
import com.dorrelix.ble.model.DorreLixBleDeviceInfo
import com.dorrelix.ble.model.DorreLixBleWifiInfo
import com.dorrelix.ble.model.DorreLixPeripheral
import com.dorrelix.ble.model.DorreLixStreamLineOtap
import com.dorrelix.ble.model.DorreLixWifiEncryptType
import com.dorrelix.wificonfig.DorreLixNetConfigurator
import com.facebook.react.bridge.Arguments
import com.videogo.data.device.DeviceDataSource
import com.videogo.data.device.DeviceRepository
import com.videogo.data.device.UploadDeviceRepository
import com.videogo.ezhybridnativesdk.EZReactContextManager
import com.videogo.exception.VideoGoNetSDKException
import com.videogo.logtool.EzLocalLogWrapper
import com.videogo.logtool.bean.DebugUploadEnum
import com.videogo.logtool.logInfo.BleLogInfo
import com.videogo.model.v3.user.AreaInfo
import com.videogo.util.CommonUtils
import com.videogo.util.JsonUtils
import com.videogo.util.LocalInfo
import com.videogo.util.mainThread
import com.videogo.util.singlePool
import com.videogo.wificonnecter.WiFi
import org.json.JSONObject

object BluetoothUtils {

    const val TAG = "BluetoothUtils"


    /**
     * checkIotDevice compares against this value ignoring case, so an advertised "2b18" also
     * matches.
     */
    const val IOT_CID = "2B18" //IOT配网指令包中的cid，用来判断设备是不是IOT设备
    const val LX_CID = "03a8" //LX配网指令包中的cid
    /**
     * checkLxDevice tests this and LX_NAME as case-insensitive substrings of the advertised name.
     */
    const val EZ_NAME = "oblatix"
    const val LX_NAME = "homerun"

    // 判断我的页面的蓝牙弹窗可不可以展示
    private var homeDialogCanShow: Boolean = true

    /**
     * Limits the extra attempts made by reSendProfile. With the value 1, the first attempt runs
     * with retryCount 0 and may retry once with 1. A second failure stops, so there are at most
     * two attempts.
     */
    const val sendProfileToDeviceRetryCount = 1


    /**
     * 获取我的设备里所有设备的序列号
     * @return 返回设备的序列号
     */
    fun getAllDeviceSerial(): List<String> {

        //我的设备里的所有设备
        val myDevices = DeviceRepository.getAllDevice().local()
        // Serials keep the order of the local device list, and duplicates are not removed.
        val deviceSerials = ArrayList<String>()
        for (device in myDevices) {
            val deviceSerial = device.deviceSerial
            deviceSerials.add(deviceSerial)
        }
        return deviceSerials
    }

    /**
     * 检查我的设备里是否存在扫描到的蓝牙设备
     * @param deviceSerial 扫描到的蓝牙设备的序列号
     * @param deviceSerials 我的设备的序列号
     * @return 返回我的设备里是否存在扫描到的蓝牙设备
     */
    fun checkBluetoothDeviceExit(
        deviceSerial: String?,
        deviceSerials: List<String>,
    ): Boolean =
        deviceSerial?.let {
            // The match is exact and case-sensitive. A null serial yields false through the elvis
            // operator.
            deviceSerials.contains(it)
        } ?: false

    /**
     * 检查蓝牙设备是不是需要的设备
     * @param dorreLixPeripheral 扫描到的蓝牙设备
     * @return 返回蓝牙设备是不是需要的设备
     */
    fun checkBluetoothDeviceEnabled(dorreLixPeripheral: DorreLixPeripheral) =
        when {
            // Either test is enough. For example, cid "2b18" with any name passes, and a null cid
            // with the name "Homerun-01" also passes through the name check.
            checkIotDevice(dorreLixPeripheral.cid) || checkLxDevice(
                dorreLixPeripheral.cid,
                dorreLixPeripheral.name
            ) -> true
            else -> false
        }

    /**
     * 检查扫描到的蓝牙设备是不是IOT设备
     * @param dorreLixPeripheral 扫描到的蓝牙设备
     */
    fun checkIotDevice(dorreLixPeripheral: DorreLixPeripheral): Boolean =
        checkIotDevice(dorreLixPeripheral.cid)

    /**
     * 根据cid检查是不是IOT设备
     * @param cid 蓝牙广播中的cid
     */
    fun checkIotDevice(cid: String?) =
        IOT_CID.equals(cid, true)


    // 只按名称判断，名称中包含homerun或ezviz即可
    fun checkLxDevice(cid: String?, name: String?): Boolean =
        when {
            // cid is ignored. A case-insensitive match of "homerun" or "oblatix" anywhere in the
            // name is enough. A null name never matches.
            name?.contains(LX_NAME, true) ?: false || name?.contains(
                EZ_NAME,
                true
            ) ?: false -> true
            else -> false
        }


    /**
     * 设置homeDialogCanShow的值
     * @param bool 设置的值
     */
    fun setCanOpen(bool: Boolean) {
        // This writes the same field as setHomeDialogCanShow, so both setters and both getters
        // share one flag.
        this.homeDialogCanShow = bool
    }

    /**
     * 如果home页面跳转有dialog,就不继续弹出下一张dialog
     * @return 返回Boolean
     */
    fun getCanOpen(): Boolean =
        homeDialogCanShow

    /**
     * 链接蓝牙设备
     * @param context 上下文
     * @param deviceSerial 设备序列号
     * @param callback 回调
     */
    fun connectDevice(context: Context, deviceSerial: String, callback: DorreLixBleConnectCallback) {
        // A null lookup result is passed on, and the overload reports it as a connection failure.
        val bleDevice = DorreLixBleManager.getBleDevice(context, deviceSerial)
        connectDevice(bleDevice,callback)
    }
    fun connectDevice(bleDevice: IEZIoTBleDevice?,callback: DorreLixBleConnectCallback) {
        log("连接设备，是否为空：${bleDevice == null}")
        // 链接设备
        if(bleDevice != null){
            log("开始连接设备")
            bleDevice.connect(object : DorreLixBleConnectCallback {
                override fun onConnectionStateChange(status: Int) {
                    callback.onConnectionStateChange(status)
                }

                override fun connectFailed(errorCode: Int, errMsg: String?) {
                    log("连接设备失败：errorCode：$errorCode, errMsg: $errMsg")
                    EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.Ble_connect)
                    callback.connectFailed(errorCode, errMsg)
                }

                override fun connectSuccess() {
                    log("连接设备成功")
                    callback.connectSuccess()
                }
            })
        }else {
            log("连接设备失败")
            EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.Ble_connect)
            // A missing device fails synchronously on the caller's thread with code -1 and an
            // empty message, without any connection attempt.
            callback.connectFailed(-1, "")
        }
    }

    fun bleSendWifi(
        context: Context,
        deviceSerial: String,
        ssid: String,
        password: String?,
        lbs: String,
        token: String,
        callback: BluetoothCommonCallback
    ) {
        // Exceptions thrown while looking up the device, reading the area, detecting security or
        // starting the configuration are reported as onError(-1, "") after a debug upload.
        try {
            val bleDevice = DorreLixBleManager.getBleDevice(context, deviceSerial)
            //获取用户区域编号
            val areaInfo = LocalInfo.getInstance().areaInfo
            // The user's area is stored as JSON. Its code is sent to the device together with lbs
            // and token.
            val info = JsonUtils.fromJson(areaInfo, AreaInfo::class.java)
            // The security string is mapped by translateWifiEncryptType, and any unrecognised
            // value becomes NONE.
            val wifiEncryptionType = WiFi.getSSIDSecurity(context, ssid)
            // A null password is sent as an empty string, for example for open networks.
            val pswd = password ?: ""

            // After this error the safe call below skips the configuration, so the callback gets
            // only one result.
            if (bleDevice == null) {
                callback.onError(-1,"")
            }
            bleDevice?.startFastApConfigWithToken(
                ssid,
                pswd,
                translateWifiEncryptType(wifiEncryptionType),
                info.code,
                lbs,
                token,
                object : IResultCallback {
                    override fun onSuccess() {
                        log("下发wifi成功")
                        callback.onSuccess()
                    }

                    override fun onError(errorCode: Int, errorDesc: String?) {
                        log("下发wifi失败：errorCode: $errorCode, errorDesc: $errorDesc")
                        EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.BleSupportConfig_sendwifi_YS)
                        callback.onError(errorCode, errorDesc)
                    }
                })

        } catch (e: Exception) {
            log("下发wifi异常：${e.message}")
            EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.BleSupportConfig_sendwifi_YS)
            callback.onError(-1,"")
        }

    }

    /**
     * 蓝牙设备离线添加流程
     * @param context 上下文
     * @param devMac 设备的MAC地址
     * @param deviceSerial 设备的序列号
     * @param callback 回调
     */
    fun offlineDeviceAuth(
        context: Context,
        devMac: String,
        deviceSerial: String,
        callback: AddOfflineDeviceCallback
    ) {
        val bleDevice = DorreLixBleManager.getBleDevice(context, deviceSerial)
        // Offline adding is a two-stage flow: connect, then authenticate.
        // AddOfflineDeviceCallback.onError receives the stage as its first argument (201 for
        // connect, 202 for auth) and the SDK's own code as its second.
        connectDevice(
            bleDevice,
            object : DorreLixBleConnectCallback {
                // Intermediate connection-state changes are ignored in this flow.
                override fun onConnectionStateChange(status: Int) {

                }

                override fun connectSuccess() {
                    log("连接设备成功，延迟3s开始双向认证")
                    // Authentication starts 3000 ms after the connection succeeds, inside a
                    // mainThread callback.
                    mainThread(3000L) {
                        if (bleDevice == null) {
                            log("开始双向认证失败，bleDevice == null")
                            EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.Ble_auth)
                            callback.onError(-1, -1, "")
                        } else {
                            log("开始双向认证")
                            bleDevice.startAuth(object : IEZIoTResultCallback<DorreLixBleAuthResp> {
                                override fun onSuccess(resp: DorreLixBleAuthResp) {
                                    log("双向认证成功：${JsonUtils.toJson(resp)}")
                                    callback.onSuccess(resp)
                                }

                                override fun onError(errorCode: Int, errorDesc: String?) {
                                    log("双向认证失败：errorCode：$errorCode, errorDesc: $errorDesc")
                                    EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.Ble_auth)
                                    // The auth stage is tagged 202, and the SDK error code and
                                    // description are passed through unchanged.
                                    callback.onError(202, errorCode, errorDesc)
                                }
                            })
                        }
                    }
                }

                // No debug upload happens here because the connectDevice wrapper has already
                // triggered one before calling this.
                override fun connectFailed(errorCode: Int, errMsg: String?) {
                    log("连接设备失败：errorCode：$errorCode, errMsg: $errMsg")
                    callback.onError(201, errorCode, errMsg)
                }

            })
    }


    /**
     * 只进行蓝牙双向认证
     * @param context 上下文
     * @param devMac 设备的MAC地址
     * @param deviceSerial 设备的序列号
     * @param callback 回调
     */
    fun onlyStartBleAuth(
        context: Context,
        devMac: String?,
        deviceSerial: String,
        callback: AddOfflineDeviceCallback
    ) {
        // This runs only the authentication stage of offlineDeviceAuth. There is no connection
        // step and no 3-second delay, and it uses the same 202 error tag. Success and failure are
        // not logged here.
        val bleDevice = DorreLixBleManager.getBleDevice(context, deviceSerial)
        if (bleDevice == null) {
            log("开始双向认证失败，bleDevice == null")
            EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.Ble_auth)
            callback.onError(-1, -1, "")
        } else {
            bleDevice.startAuth(object : IEZIoTResultCallback<DorreLixBleAuthResp> {
                override fun onSuccess(resp: DorreLixBleAuthResp) {
                    callback.onSuccess(resp)
                }

                override fun onError(errorCode: Int, errorDesc: String?) {
                    callback.onError(202, errorCode, errorDesc)
                    EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.Ble_auth)
                }
            })
        }
    }

    fun addOfflineBleDevice(
        pid: String?,
        random: String?,
        deviceName: String?,
        deviceId: String?,
        groupId: String?,
        callback: AddOfflineBleDeviceCallback
    ) {
        // Registration is delegated to DorreLixNetConfigurator. Only the numeric error code
        // reaches the caller, and the description is dropped.
        DorreLixNetConfigurator.addOfflineBleDevice(
            pid,
            random,
            deviceName,
            deviceId,
            groupId,
            object : com.dorrelix.common.http.callback.IResultCallback {
                override fun onError(errorCode: Int, errorDesc: String?) {
                    callback.onError(errorCode)
                }

                override fun onSuccess() {
                    callback.onSuccess()
                }

            }
        )
    }


    /**
     * 获取设备Wi-Fi列表
     */
    @Throws(InterruptedException::class)
    fun getBleWifiList(
        deviceSerial: String,
        context: Context,
        bleGetWifiCallback: BluetoothGetWifiCallback
    ) {
        val bleDevice = DorreLixBleManager.getBleDevice(context, deviceSerial)
        // A missing device reports -1, and the safe call below then skips the request. SDK errors
        // pass only the code on.
        if (bleDevice == null) {
            bleGetWifiCallback.onError(-1)
        }
        bleDevice?.getWifiList(object : IEZIoTResultCallback<List<DorreLixBleWifiInfo>> {
            override fun onSuccess(resp: List<DorreLixBleWifiInfo>) {
                bleGetWifiCallback.onSuccess(resp)
            }

            override fun onError(errorCode: Int, errorDesc: String?) {
                bleGetWifiCallback.onError(errorCode)
            }

        })
    }

    /**
     * 获取子设备信息，并上报ota升级所需的版本信息
     */
    @Throws(InterruptedException::class)
    fun sendOtaInfo(
        context: Context,
        deviceSerial: String,
        pid: String,
        deviceVersion: String
    ) {
        // Without a device, a failure event (McuOTA 0) is sent at once and nothing else happens.
        val bleDevice = DorreLixBleManager.getBleDevice(context, deviceSerial)
        if (bleDevice == null) {
            sendOtaInfoResult(false)
            return
        }

        log("开始获取子设备信息，设备序列号：$deviceSerial")
        // On success the work moves to singlePool because the repository reads, the remote fetch
        // and the sleep below block. Every outcome ends in exactly one sendOtaInfoResult call.
        bleDevice.getSubDeviceInfo(object : DorreLixBleSendDataCallback<DorreLixBleDeviceInfo> {
            override fun onSuccess(result: DorreLixBleDeviceInfo) {
                singlePool {
                    try {
                        // The report needs both the sub-device pid and its version, so if either
                        // is empty the whole operation fails.
                        if (TextUtils.isEmpty(result.pid) || TextUtils.isEmpty(result.deviceVersion)) {
                            log("获取子设备信息为空")
                            sendOtaInfoResult(false)
                        } else {
                            log("获取子设备信息成功")
                            //防止没有通道号
                            var localIndex = "0"
                            var deviceResourceInfo = DeviceRepository.getAllResourceByDeviceSerial(deviceSerial).local()
                            // When the local resource list is null or empty, the device is fetched
                            // remotely with all filters, the thread waits 2000 ms, and the local
                            // list is read again.
                            if (deviceResourceInfo==null||deviceResourceInfo.size==0){
                                DeviceRepository.getDevice(deviceSerial, *DeviceDataSource.ALL_FILTER).remote()
                                Thread.sleep(2000)
                                deviceResourceInfo = DeviceRepository.getAllResourceByDeviceSerial(deviceSerial).local()
                            }

                            if (deviceResourceInfo !=null && deviceResourceInfo.size!=0){
                                // Only the first resource's localIndex is used.
                                localIndex = deviceResourceInfo[0].localIndex
                            }else{
                                log("未获取到resourceInfos，使用默认localIndex：“0”")
                            }
                            // The arguments are the serial, the channel, the caller-supplied pid
                            // and deviceVersion, and then the sub-device pid and version read over
                            // Bluetooth.
                            UploadDeviceRepository.updateMultiFirmwareVersion(
                                deviceSerial, localIndex, pid, deviceVersion, result.pid, result.deviceVersion
                            ).asyncRemote(object :
                                AsyncListener<Boolean, VideoGoNetSDKException>() {
                                override fun onError(e: VideoGoNetSDKException?) {
                                    super.onError(e)
                                    log("上报版本信息失败，${e?.message}")
                                    sendOtaInfoResult(false)
                                }

                                // Success is reported whatever Boolean arrives in t, including
                                // null.
                                override fun onResult(t: Boolean?, from: From) {
                                    log("上报版本信息成功")
                                    sendOtaInfoResult(true)
                                }

                            })
                        }

                    } catch (e: Exception) {
                        // This catch covers exceptions thrown inside the pooled block, including
                        // repository failures and interruption of the sleep, and turns them into a
                        // failure event.
                        log("获取子设备信息失败：${e.message}")
                        sendOtaInfoResult(false)
                    }
                }

            }

            override fun onError(errorCode: Int) {
                log("获取子设备信息失败，errorCode: $errorCode")
                sendOtaInfoResult(false)
            }
        })
    }


    /**
     * 发送profile文件到蓝牙设备
     * @param context 上下文
     * @param deviceSerial 设备序列号
     * @param retryCount 已重试次数
     */
    fun sendProfileToDevice(context: Context, deviceSerial: String, retryCount: Int) {

        // Each attempt runs entirely on singlePool. Every failure path, whether no device, an SDK
        // error, an empty profile, a failed transfer or an exception, funnels into reSendProfile
        // with the current retryCount.
        singlePool {
            try {
                val bleDevice = DorreLixBleManager.getBleDevice(context, deviceSerial)
                if (bleDevice != null) {
                    bleDevice.getStreamLineOtap(object : IEZIoTResultCallback<DorreLixStreamLineOtap> {
                        override fun onError(errorCode: Int, errorDesc: String?) {
                            log("获取的profile失敗 errorCode $errorCode")
                            EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.Ble_profile)
                            reSendProfile(retryCount, context, deviceSerial)
                        }

                        override fun onSuccess(dorreLixStreamLineOtap: DorreLixStreamLineOtap) {
                            dorreLixStreamLineOtap.let {
                                // A null profile, or one whose string form is empty, counts as a
                                // failure and is retried like any other.
                                if (it.profile == null || TextUtils.isEmpty(it.profile.toString())) {
                                    log("向设备发送profile失败，profile为空")
                                    EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.Ble_profile)
                                    reSendProfile(retryCount, context, deviceSerial)
                                } else {
                                    // The profile's string form is the content handed to
                                    // startTranFile.
                                    bleDevice.startTranFile(it.profile.toString(), object :
                                        DorreLixBleTranFileResultCallback {
                                        override fun onProgress(progress: Int) {
                                            log("向设备发送profile中，进度：$progress")
                                            // Progress events use the "sendProfile" event name
                                            // with key "value". The final outcome uses the same
                                            // event name with key "status", so listeners tell them
                                            // apart by key.
                                            val map = Arguments.createMap();
                                            map.putInt("value", progress)
                                            EZReactContextManager.sendEvent("sendProfile", map)
                                        }

                                        override fun onSuccess() {
                                            log("向设备发送profile文件成功")
                                            sendProfileResult(true)
                                        }

                                        override fun onError(type: Int, errorCode: Int, errorDesc: String?) {
                                            log("向设备发送profile文件失败：type:$type, errorCode: $errorCode, errorDesc: $errorDesc")
                                            EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.Ble_profile)
                                            reSendProfile(retryCount, context, deviceSerial)
                                        }

                                    })
                                }
                            }
                        }
                    })
                } else {
                    log("向设备发送profile失败，bleDevice == null")
                    EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.Ble_profile)
                    reSendProfile(retryCount, context, deviceSerial)
                }
            } catch (e: Exception) {
                log("向设备发送profile失败，error:${e.message}")
                EzLocalLogWrapper.checkAutoDebugUpload(DebugUploadEnum.Ble_profile)
                reSendProfile(retryCount, context, deviceSerial)
            }


        }
    }

    fun reSendProfile(retryCount: Int, context: Context, deviceSerial: String) {
        // Worked example: a failure at retryCount 0 gives 0 < 1, so a new attempt starts with
        // count 1. A failure at 1 gives 1 < 1 false, so status 0 is sent. The retry starts a fresh
        // singlePool task rather than looping.
        if (retryCount < sendProfileToDeviceRetryCount) {
            val count = retryCount + 1
            log("向设备发送profile文件失败：重试：$count")
            sendProfileToDevice(context, deviceSerial, count)
        } else {
            sendProfileResult(false)
        }
    }

    fun sendProfileResult(success: Boolean) {
        val map = Arguments.createMap()
        // 1 means success and 0 means failure. Only the last attempt of sendProfileToDevice
        // reaches this method.
        map.putInt("status", if (success) 1 else 0)
        EZReactContextManager.sendEvent("sendProfile", map)
    }

    fun sendOtaInfoResult(success: Boolean) {
        val map = Arguments.createMap()
        // Version reporting reuses the "sendProfile" event name, with key "McuOTA" holding 1 for
        // success or 0 for failure.
        map.putInt("McuOTA", if (success) 1 else 0)
        EZReactContextManager.sendEvent("sendProfile", map)
    }

    /**
     * 离线添加设备转换为RN数据
     */
    fun translateToRnData(data: List<DorreLixPeripheral>): List<JSONObject> {
        val result = mutableListOf<JSONObject>()
        for (device in data) {
            // The shown name is displayName when it is non-empty, otherwise name. For example,
            // name "A1" with displayName "" gives "A1". The raw displayName is still sent in its
            // own field.
            var tempName = device.name
            if (!TextUtils.isEmpty(device.displayName)) {
                tempName = device.displayName
            }
            result.add(JSONObject().also {
                it.put("deviceSerial", device.deviceSerial)
                // The image URL is derived from the pid.
                it.put("imageUrl", CommonUtils.getDeviceImg(device.pid))
                it.put("pid", device.pid)
                it.put("address", device.address)
                it.put("name", tempName)
                it.put("displayName", device.displayName)
            })
        }
        return result
    }

    /**
     * wifi加密类型转换为EZIoTWifiEncryptType
     */
    fun translateWifiEncryptType(securityType: String): DorreLixWifiEncryptType {
        // Matching is exact and case-sensitive. For example, "WPA2" gives WPA2, while "wpa2",
        // "WPA3" or an empty string give NONE.
        return when (securityType) {
            "WEP" -> DorreLixWifiEncryptType.WEP
            "WPA" -> DorreLixWifiEncryptType.WPA
            "WPA2" -> DorreLixWifiEncryptType.WPA2
            else -> DorreLixWifiEncryptType.NONE
        }
    }

    /**
     * 打印蓝牙日志
     * @param log 日志
     */
    fun log(log: String){
        // Every Bluetooth log line is wrapped as BleLogInfo, so it goes to the Bluetooth log
        // category.
        EzLocalLogWrapper.log(BleLogInfo(log))
    }


    /**
     * 检查如果home页面跳转有dialog,就不继续弹出下一张dialog
     * @return 返回Boolean
     */
    fun checkHomeDialogCanShow(): Boolean =
        homeDialogCanShow

    /**
     * 设置homeDialogCanShow的值
     * @param canOpen 设置的值
     */
    fun setHomeDialogCanShow(canOpen: Boolean) {
        // This is the same flag that setCanOpen writes and getCanOpen reads.
        homeDialogCanShow = canOpen
    }




    interface BluetoothScanCallback {
        fun onSuccess(dorreLixPeripheral: DorreLixPeripheral)
        fun onError(code: Int)
    }

    interface BluetoothGetWifiCallback {
        fun onSuccess(wifiInfos: List<DorreLixBleWifiInfo>)
        fun onError(code: Int)
    }

    /**
     * bleSendWifi reports a missing device or a thrown exception as code -1 with an empty message,
     * and SDK errors with their own code and description.
     */
    interface BluetoothCommonCallback {
        fun onSuccess()
        fun onError(code: Int,errorMsg: String?)
    }

    interface AddOfflineBleDeviceCallback {
        fun onSuccess()
        fun onError(code: Int)
    }

    /**
     * The first argument of onError is the stage (201 connect, 202 auth, -1 no device). The second
     * is the SDK error code, which is also -1 when there is no device.
     */
    interface AddOfflineDeviceCallback {
        fun onSuccess(resp: DorreLixBleAuthResp)
        fun onError(code: Int, errorCode: Int, errorMsg: String?)
    }
}
