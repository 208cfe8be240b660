/*
 * Bridges mini-program JavaScript to native device-add, BLE/GATT, sync-database, firmware
 * download, music-rhythm, permission and screen-wake features. The constructor keeps the React
 * context and fetches four helper objects once; most methods then unwrap the incoming map with
 * ParamUtil.getParam, read string or int keys, forward them to a helper, repository or
 * MusicManager, and reply through CallHelper on the given callback. Work that touches windows,
 * permissions or the Bluetooth adapter is posted to the main looper first. The music methods also
 * broadcast a "musicRhythmStatus" global event through Ysmp after replying, and startMic streams
 * per-frame colour data as "musicRhythmOnFrame" events.
 */
package com.videogo.reactnative.miniprogram

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.graphics.Color
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.WindowManager
import androidx.annotation.Keep
import com.oblatix.rhythm.RhythmDeviceController
import com.oblatix.rhythm.cas.BaseCmd
import com.oblatix.rhythm.cas.CASData
import com.oblatix.xrouter.XRouter
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.BaseJavaModule
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.videogo.common.R
import com.videogo.data.device.DeviceDataSource
import com.videogo.data.device.DeviceRepository
import com.videogo.data.family.FamilyRepository
import com.videogo.model.v3.device.CameraResourceInfo
import com.videogo.model.v3.device.DeviceInfo
import com.videogo.model.v3.family.FamilyVo
import com.videogo.music.MusicManager
import com.videogo.music.OnStartCallback
import com.videogo.permission.PermissionHelper
import com.videogo.reactnative.moudle.EZRNDeviceAddMoudle
import com.videogo.reactnative.moudle.EZRNGattModule
import com.videogo.reactnative.moudle.EZRNMusicMoudle
import com.videogo.reactnative.syncdb.EzRnSyncDBData
import com.videogo.util.DownloadUtils
import com.videogo.util.JsonUtils
import com.videogo.xrouter.navigator.DeviceSettingNavigator
import com.videogo.ysmp.api.Ysmp
import com.videogo.ysmp.core.YsmpReactActivity
import com.videogo.ysmp.util.CallHelper
import com.videogo.ysmp.util.ParamUtil
import com.videogo.ysmp.util.PermissionUtil
import java.io.File
import org.json.JSONException
import org.json.JSONObject

/**
 * RN 小程序 java 与 js 进行桥接的公开工具 Module
 */
class IOTMiniProgramModule(reactContext: ReactApplicationContext) : BaseJavaModule() {

    /**
     * Kept so later calls can reach the current activity, the main looper and the external files
     * directory.
     */
    private var reactContext: ReactApplicationContext? = null
    /**
     * Helpers are nullable; most forwarding methods skip the helper when it is null but still
     * report success, so JavaScript cannot tell a skipped call from a performed one.
     */
    private var mEZRNDeviceAddMoudle: EZRNDeviceAddMoudle? = null
    private var ezRnSyncDBData: EzRnSyncDBData? = null
    private var ezrnGattModule: EZRNGattModule? = null
    private var ezrnMusicMoudle: EZRNMusicMoudle? = null

    /**
     * Runs once per module instance, obtaining each helper through its getInstance factory with
     * the same context.
     */
    init {
        this.reactContext = reactContext
        mEZRNDeviceAddMoudle = EZRNDeviceAddMoudle.getInstance(reactContext)
        ezRnSyncDBData = EzRnSyncDBData.getInstance(reactContext)
        ezrnGattModule = EZRNGattModule.getInstance(reactContext)
        ezrnMusicMoudle = EZRNMusicMoudle.getInstance(reactContext)
    }

    /**
     * 获取 moudle 名字的方法
     */
    override fun getName(): String {
        // JavaScript finds this module by this exact string, so renaming it breaks every caller.
        return "IOTMiniProgramModule"
    }

    /**
     * 检测 GPS 权限
     */
    @Keep
    fun checkGpsPermission(params: ReadableMap, callback: Callback) {
        // With no device-add helper the callback is never invoked; every other helper-forwarding
        // method here still answers success.
        if (mEZRNDeviceAddMoudle != null) {
            mEZRNDeviceAddMoudle!!.checkGpsPermission(callback)
        }
    }

    /**
     * 根据 mac 地址连接蓝牙设备
     */
    @Keep
    fun connectBlePeripheral(params: ReadableMap, callback: Callback) {
        // Success is reported at once, before and regardless of any connection result; a missing
        // "mac" key is passed on as null.
        val readParams = ParamUtil.getParam(params)
        val mac: String? = readParams.getString("mac")
        if (ezrnGattModule != null) {
            ezrnGattModule!!.connectBlePeripheral(mac)
        }
        CallHelper.callSucceed(callback)

    }

    /**
     * 删除增量同步数据
     */
    @Keep
    fun deleteDBData(params: ReadableMap, callback: Callback) {
        val readParams = ParamUtil.getParam(params)


        // The "dataType" key names the table whose row with this primary key is removed; the reply
        // does not wait for the delete.
        val tableName: String? = readParams.getString("dataType")
        val primaryKey: String? = readParams.getString("primaryKey")

        if (ezRnSyncDBData != null) {
            ezRnSyncDBData!!.deleteDBData(tableName, primaryKey)
        }
        CallHelper.callSucceed(callback)
    }

    /**
     * 下载设备固件, 仅支持 dav/bin 文件
     */
    @Keep
    fun downLoadUrl(params: ReadableMap, callback: Callback) {

        val readParams = ParamUtil.getParam(params)
        val fileUrl: String? = readParams.getString("fileUrl")
        val pid: String? = readParams.getString("pid")
        val ver: String? = readParams.getString("ver")

        // Firmware is stored in the app's external Downloads directory under a name built only
        // from pid and ver, so pid "A1" and ver "2.0" give "A1_2.0", and a null pid becomes the
        // text "null".
        val fileFolder: String = reactContext?.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)?.absolutePath ?: ""
        val fileName: String = "${pid}_${ver}"
        val filePath = "${fileFolder}/${fileName}"
        val file = File(filePath)

        var fileType: String? =
            fileUrl?.substring(fileUrl.length - 3)

        val writableMap: WritableMap = Arguments.createMap()
        // The direct-child check rejects a pid or ver that resolves outside the folder, such as
        // one containing "../"; a null URL passes the type test and is answered false in the
        // branch below.
        if (isDirectChild(fileFolder, file) &&
            (fileType == null || fileType.contains("dav") || fileType.contains("bin"))) {
            if (!file.exists()) {
                if (fileUrl != null) {
                    // The reply is sent only when the download ends: onFinish answers true with
                    // the file name, while onFail answers false without it. Both go through
                    // callSucceed, so the "result" flag alone carries the outcome.
                    DownloadUtils.download(fileUrl, filePath,
                        object: DownloadUtils.DownloadListener {
                            override fun onStart() {

                            }

                            override fun onProgress(progress: Int) {

                            }

                            override fun onFinish(path: String?) {
                                val writableMap: WritableMap = Arguments.createMap()
                                writableMap.putBoolean("result", true)
                                writableMap.putString("fileName", fileName)
                                CallHelper.callSucceed(writableMap, callback)
                            }

                            override fun onFail(errorInfo: String?) {
                                val writableMap: WritableMap = Arguments.createMap()
                                writableMap.putBoolean("result", false)
                                CallHelper.callSucceed(writableMap, callback)
                            }

                        })
                } else {
                    writableMap.putBoolean("result", false)
                    writableMap.putString("fileName", fileName)
                    CallHelper.callSucceed(writableMap, callback)
                }
            } else {
                // An existing file with the same name counts as already downloaded and is answered
                // true at once, without downloading again.
                writableMap.putBoolean("result", true)
                writableMap.putString("fileName", fileName)
                CallHelper.callSucceed(writableMap, callback)
            }
        } else {
            writableMap.putBoolean("result", false)
            writableMap.putString("fileName", fileName)
            CallHelper.callSucceed(writableMap, callback)
        }
    }

    /**
     * 判断文件是否直接位于指定目录下
     */
    private fun isDirectChild(folder: String, file: File): Boolean {
        // Both sides are canonicalised, so with folder "/x/Download", "/x/Download/A1_2.0" gives
        // true while "/x/Download/sub/A1_2.0" or "/x/Download/../A1_2.0" gives false.
        val baseDir = File("${folder}/").canonicalFile
        return file.canonicalFile.parentFile == baseDir
    }

    /**
     * 检查用户是否是家庭拥有者.
     */
    @Keep
    fun familyIsOwner(params: ReadableMap, callback: Callback) {
        val readParams = ParamUtil.getParam(params)
        val familyId: String? = readParams.getString("familyId")

        var familyVo: FamilyVo? = null
        // Only a non-empty, all-digit id is looked up, and only in the local repository; a missing
        // family or a null owner flag answers false. A digit string beyond the Long range makes
        // toLong throw.
        if (!TextUtils.isEmpty(familyId) && TextUtils.isDigitsOnly(familyId)) {
            if (familyId != null) {
                familyVo = FamilyRepository.getFamilyVoById(familyId.toLong()).local()
            }
            if (null != familyVo) {
                val owner: Boolean? = familyVo.owner
                if (owner != null) {
                    CallHelper.callSucceed(owner, callback)
                } else {
                    CallHelper.callSucceed(false, callback)
                }
            } else {
                CallHelper.callSucceed(false, callback)
            }
        } else {
            CallHelper.callSucceed(false, callback)
        }
    }

    /**
     * 获取手机蓝牙状态
     */
    @Keep
    fun getBleStatus(params: ReadableMap, callback: Callback) {
        // The adapter is read on the context's main looper, and a device with no Bluetooth adapter
        // answers false instead of failing.
        val handler = Handler(reactContext?.mainLooper)
        handler.post(object : Runnable {
            override fun run() {
                val bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
                CallHelper.callSucceed(null !=bluetoothAdapter && bluetoothAdapter.isEnabled, callback)
            }
        })

    }

    /**
     * 根据 deviceSerial 和 channelNo 获取通道资源信息
     */
    @Keep
    fun getMsgCameraResourceByDeviceSerial(params: ReadableMap, callback: Callback) {
        val readParams = ParamUtil.getParam(params)
        val deviceSerial: String? = readParams.getString("deviceSerial")
        val channelNo: String? = readParams.getString("channelNo")
        // The channel defaults to 0, so "2" gives channel 2 while a missing, empty or non-digit
        // value such as "a" gives 0; a digit string too large for Int makes toInt throw.
        var channel: Int? = 0

        if (!TextUtils.isEmpty(channelNo) && TextUtils.isDigitsOnly(channelNo)) {
            channel = channelNo?.toInt()
        }

        val cameraResourceInfo = DeviceRepository.getCameraResources(deviceSerial,
            if (channel == null) 0 else channel
        ).local() as CameraResourceInfo?

        if (null == cameraResourceInfo) {
            // With no local resource, the callback gets a bare empty string rather than a
            // CallHelper result.
            callback.invoke("")
            return
        }

        // The device is fetched locally by the resource's own serial with every filter and
        // attached before serialisation, even when the lookup returns null.
        val deviceInfo = DeviceRepository.getDevice(cameraResourceInfo.getDeviceSerial(),
            *DeviceDataSource.ALL_FILTER).local() as DeviceInfo?

        cameraResourceInfo.setDevice(deviceInfo)

        callback.invoke(JsonUtils.toJson(cameraResourceInfo))
    }

    /**
     * js 端调用获取音乐律动模式
     */
    @ReactMethod
    fun getMusicMode(params: ReadableMap, callback: Callback) {
        val readParams = ParamUtil.getParam(params)
        // The key is read under the name "deviceSeiral"; "isConnected" is added only when a
        // non-empty serial is given, while "code", "mode" and "isOpen" are always present.
        val deviceSeiral: String? = readParams.getString("deviceSeiral")
        val musicStatus = Arguments.createMap()
        musicStatus.putInt("code", 0)
        musicStatus.putInt("mode", MusicManager.currentMode.get())
        musicStatus.putBoolean("isOpen", MusicManager.isOpen.get())
        if (!TextUtils.isEmpty(deviceSeiral) && deviceSeiral != null) {
            musicStatus.putBoolean("isConnected", MusicManager.isConnected(deviceSeiral))
        }
        CallHelper.callSucceed(musicStatus, callback)
    }

    /**
     * 禁用息屏休眠，保持屏幕常亮
     */
    @Keep
    fun idleTimerDisabled(params: ReadableMap, callback: Callback) {
        val readParams = ParamUtil.getParam(params)
        // Only the value 1 keeps the screen on; any other value clears the flag.
        val disable: Int = readParams.getInt("disable")
        // Window flags are changed on the main thread, and success is reported after the change
        // even when no activity is current and nothing is changed.
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                if (disable == 1) {
                    reactContext?.currentActivity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                } else {
                    reactContext?.currentActivity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
                CallHelper.callSucceed(callback)
            }
        })
    }

    /**
     * 用户权限的申请与判定
     */
    @Keep
    fun permissionsRequest(params: ReadableMap, callback: Callback) {
        val readParams = ParamUtil.getParam(params)
        val permission: String? = readParams.getString("permission")
        if (permission != null) {
            // Only a granted CAMERA request replies; a camera denial, cancel or rationale, the
            // "BLUETOOTHE" case, an unknown name or a missing key never invoke the callback.
            // "ALBUM" answers success without requesting anything.
            when (permission) {
                "CAMERA" -> {
                    PermissionHelper.requestCamera(reactContext?.currentActivity,
                        object : PermissionHelper.PermissionListener {

                            override fun permissionRationale(requestCode: Int) {

                            }
                            override fun permissionSetting(requestCode: Int) {

                            }
                            override fun permissionGranted(requestCode: Int) {
                                CallHelper.callSucceed(callback)
                            }
                            override fun permissionCancel(requestCode: Int) {

                            }
                            override fun permissionDenied(requestCode: Int) {

                            }
                        })
                }
                "BLUETOOTHE" -> {

                }
                "ALBUM" -> {
                    CallHelper.callSucceed(callback)
                }
            }
        }
    }

    /**
     * 退出蓝牙设备 ota 升级
     */
    @Keep
    fun quiteBlePeripheralOTA(params: ReadableMap, callback: Callback) {
        // Success is reported whether or not the GATT helper exists.
        if (ezrnGattModule != null) {
            ezrnGattModule!!.quiteBlePeripheralOTA()
        }
        CallHelper.callSucceed(callback)
    }

    /**
     * 设置律动模式
     */
    @Keep
    @kotlin.jvm.Throws(JSONException::class)
    fun setMode(params: ReadableMap, callback: Callback) {
        val readParams = ParamUtil.getParam(params)
        // The reply with code 0 goes out first, then the status event is built by reading mode and
        // isOpen back from MusicManager, so the event shows whatever state MusicManager holds
        // after setMode.
        val mode: Int = readParams.getInt("mode")
        MusicManager.setMode(mode)

        val musicStatus = Arguments.createMap()
        musicStatus.putInt("code", 0)
        CallHelper.callSucceed(musicStatus, callback)

        val musicStatusMap = JSONObject()
        musicStatusMap.put("mode", MusicManager.currentMode.get())
        musicStatusMap.put("isOpen", MusicManager.isOpen.get())
        Ysmp.sendGlobalEvent("musicRhythmStatus", musicStatusMap.toString())
    }

    /**
     * 根据 ota 文件名, 以及已下载固件, 开始 ota 升级设备
     */
    @Keep
    fun startBlePeripheralOTA(params: ReadableMap, callback: Callback) {
        val readParams = ParamUtil.getParam(params)
        val fileName: String? = readParams.getString("fileName")

        if (ezrnGattModule != null) {
            // Success is reported at once; the upgrade's own outcome is not returned through this
            // callback.
            ezrnGattModule!!.startBlePeripheralOTA(fileName)
        }

        CallHelper.callSucceed(callback)
    }

    /**
     * 开始蓝牙scan
     */
    @Keep
    fun startBleScan(params: ReadableMap, callback: Callback) {
        // The value returned by the GATT service's startBleScan is passed straight back to
        // JavaScript; if the router yields no navigator, the !! throws.
        val navigator = XRouter.getRouter().create(DeviceSettingNavigator::class.java)
        CallHelper.callSucceed(navigator!!.gattService.startBleScan(), callback)

    }

    /**
     * 开启律动
     */
    @Keep
    fun startMic(params: ReadableMap, callback: Callback) {
        val readParams: ReadableMap = ParamUtil.getParam(params)
        val deviceSeiral: String? = readParams.getString("deviceSeiral")
        val mode = readParams.getInt("mode")

        // Every reply from startMic goes through this helper as a map with "code" and, when
        // non-empty, "msg".
        fun onResult(code: Int, msg: String? = null) {
            val musicStatus = Arguments.createMap()
            musicStatus.putInt("code", code)
            if (!TextUtils.isEmpty(msg)) {
                musicStatus.putString("msg", msg)
            }
            CallHelper.callSucceed(musicStatus, callback)
        }
        fun startMicBiz() {
            if (deviceSeiral != null) {
                // On success the reply has code 0, then a status event is broadcast and the music
                // helper's startForeground is called.
                MusicManager.startMic(deviceSeiral, mode, object : OnStartCallback {

                    override fun onSuccess(mRhythmDeviceController: RhythmDeviceController) {
                        onResult(0)

                        val musicStatus = JSONObject()
                        musicStatus.put("mode", MusicManager.currentMode.get())
                        musicStatus.put("isOpen", MusicManager.isOpen.get())
                        Ysmp.sendGlobalEvent("musicRhythmStatus", musicStatus.toString())

                        if (ezrnMusicMoudle != null) {
                            ezrnMusicMoudle!!.startForeground()
                        }
                    }

                    // The error code from MusicManager becomes the reply code.
                    override fun onError(res: Int) {
                        onResult(res, "开启律动失败")
                    }

                    // Frames that are not CASData are ignored, and a JSON error on a frame is only
                    // printed, so the stream keeps running.
                    override fun onFrame(cmd: BaseCmd, shorts: ShortArray) {
                        try {
                            if (cmd is CASData) {
                                val casDataMap = JSONObject()
                                casDataMap.put("isNeedShow", cmd.isNeedShow())
                                casDataMap.put("onset", cmd.ncdControl.brightness)
                                // Each colour int is written as "#RRGGBB" from its red, green and
                                // blue parts, with alpha dropped; red 255, green 128 and blue 0
                                // give "#FF8000".
                                val colorForApp = String.format("#%02X%02X%02X", Color.red(cmd.iRgbForAppValue), Color.green(cmd.iRgbForAppValue), Color.blue(
                                    cmd.iRgbForAppValue))
                                casDataMap.put("colorForApp", colorForApp)
                                val color = String.format("#%02X%02X%02X", Color.red(cmd.iRgbValue), Color.green(cmd.iRgbValue), Color.blue(
                                    cmd.iRgbValue))
                                casDataMap.put("color", color)

                                Ysmp.sendGlobalEvent("musicRhythmOnFrame", casDataMap.toString())
                            }
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })
            } else {
                onResult(-1, "开启律动失败")
            }
        }
        // The permission prompt needs a YsmpReactActivity as the current activity; any other
        // activity, or none, answers -1 at once.
        Handler(Looper.getMainLooper()).post(Runnable {
            if (reactContext?.getCurrentActivity() is YsmpReactActivity) {
                // 权限回调只处理第一次结果
                val calledBack = booleanArrayOf(false)
                // The !! calls rely on the YsmpReactActivity check just above to ensure an
                // activity exists.
                PermissionUtil.requestPermission(reactContext?.getCurrentActivity(),
                    Manifest.permission.RECORD_AUDIO, reactContext!!.currentActivity!!.resources.getString(R.string.live_talk_permission_denied_hint),
                    object : PermissionUtil.OnPermissionCallback {
                        override fun onGranted() {
                            if (calledBack[0]) {
                                return
                            }
                            calledBack[0] = true
                            startMicBiz()
                        }

                        override fun onDenied() {
                            if (calledBack[0]) {
                                return
                            }
                            calledBack[0] = true
                            onResult(-1, "开启律动失败,请开启麦克风权限")
                        }
                    })
            } else {
                onResult(-1, "开启律动失败")
            }
        })
    }

    /**
     * 停止律动
     */
    @Keep
    @kotlin.jvm.Throws(JSONException::class)
    fun stop(params: ReadableMap, callback: Callback) {
        val readParams = ParamUtil.getParam(params)
        val deviceSeiral: String? = readParams.getString("deviceSeiral")

        // A null serial skips MusicManager.stop, yet the method still replies code 0, broadcasts
        // the status and stops the foreground.
        if (deviceSeiral != null) {
            MusicManager.stop(deviceSeiral)
        }

        val musicStatus = Arguments.createMap()
        musicStatus.putInt("code", 0)
        CallHelper.callSucceed(musicStatus, callback)

        val musicStatusMap = JSONObject()
        musicStatusMap.put("mode", MusicManager.currentMode.get())
        musicStatusMap.put("isOpen", MusicManager.isOpen.get())
        Ysmp.sendGlobalEvent("musicRhythmStatus", musicStatusMap.toString())

        if (ezrnMusicMoudle != null) {
            ezrnMusicMoudle!!.stopForeground()
        }
    }

    /**
     * 主动停止蓝牙scan
     */
    @Keep
    fun stopBleScan(params: ReadableMap, callback: Callback) {
        val navigator = XRouter.getRouter().create(DeviceSettingNavigator::class.java)
        // Success is reported once stopBleScan returns; a null navigator throws at the !! instead.
        navigator!!.gattService.stopBleScan()
        CallHelper.callSucceed(callback)
    }

    /**
     * rn 端触发数据后台增量更新
     */
    @Keep
    @kotlin.jvm.Throws(JSONException::class)
    fun updateDBData(params: ReadableMap, callback: Callback) {
        val readParams = ParamUtil.getParam(params)
        // All four values are forwarded as strings, any of them possibly null, and success is
        // reported without waiting for the update.
        val dataType: String? = readParams.getString("dataType")
        val primaryKey: String? = readParams.getString("primaryKey")
        val keyPath: String? = readParams.getString("keyPath")
        val keyPathValue: String? = readParams.getString("keyPathValue")

        if (ezRnSyncDBData != null) {
            ezRnSyncDBData!!.updateDBData(dataType, primaryKey, keyPath, keyPathValue)
        }
        CallHelper.callSucceed(callback)
    }

}
