/*
 * Bridges React Native calls to the shared MusicManager, which drives music-rhythm lighting on a
 * device chosen by serial. Each bridge method delegates to MusicManager and answers through its
 * Callback with a map whose "code" is 0 on success, or the manager's error code. After a mode
 * change, a successful start or a stop, the current mode and open flag are read back from
 * MusicManager and broadcast as the "musicRhythmStatus" global event through Ysmp. startMic first
 * obtains RECORD_AUDIO permission on the main thread, then starts capture, forwarding each frame
 * as "musicRhythmOnFrame" and starting MusicRhythmService; stop stops that service again.
 */
package com.videogo.reactnative.moudle

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.oblatix.rhythm.RhythmDeviceController
import com.oblatix.rhythm.callback.OnConnectCallback
import com.oblatix.rhythm.cas.BaseCmd
import com.oblatix.rhythm.cas.CASData
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.videogo.common.R
import com.videogo.music.MusicManager
import com.videogo.music.OnStartCallback
import com.videogo.music.service.MusicRhythmService
import com.videogo.ysmp.api.Ysmp
import com.videogo.ysmp.core.YsmpReactActivity
import com.videogo.ysmp.util.PermissionUtil
import org.json.JSONException
import org.json.JSONObject

class EZRNMusicMoudle(val reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext), ActivityEventListener {
    companion object {
        @JvmField
        val TAG = EZRNMusicMoudle::class.java.simpleName

        private var INSTANCE: EZRNMusicMoudle? = null

        /**
         * Double-checked creation of one shared module; later calls return the first instance and
         * ignore the context passed in.
         */
        fun getInstance(reactContext: ReactApplicationContext): EZRNMusicMoudle {
            if (INSTANCE == null) {
                synchronized(EZRNMusicMoudle::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = EZRNMusicMoudle(reactContext)
                    }
                }
            }
            return INSTANCE!!
        }
    }

    /**
     * Main-looper handler used by startMic so that the permission request is made on the UI
     * thread.
     */
    var mHandler: Handler? = Handler(Looper.getMainLooper())

    override fun getName(): String {
        return TAG
    }


    /**
     * 连接设备
     * 成功的code为0，并返回handler
     */
    @ReactMethod
    fun connectDevice(deviceSeiral: String, callback: Callback) {


        // The callback is invoked once, from whichever of onError or onSuccess MusicManager calls.
        MusicManager.connect(deviceSeiral,object: OnConnectCallback{
            override fun onError(res: Int) {
                val map = Arguments.createMap()
                map.putInt("code", res)
                callback.invoke(map)
            }

            override fun onSuccess(controller: RhythmDeviceController) {
                val map = Arguments.createMap()
                map.putInt("code",0)
                // On success the map also carries the controller's integer handler for JS to use.
                map.putInt("handler", controller.handler)
                callback.invoke(map)
            }

        })
    }

    /**
     * 断开连接
     */
    @ReactMethod
    fun disConnect(deviceSeiral: String, callback: Callback) {
        MusicManager.disConnect(deviceSeiral)
        val map = Arguments.createMap()
        map.putInt("code",0)
        callback.invoke(map)
    }


    /**
     * 模式切换
     */
    @ReactMethod
    fun setMode(mode: Int, callback: Callback) {
        // The callback is answered before the status event is built, and the event reads mode and
        // isOpen back from MusicManager afterwards, so it reports the state as the manager holds
        // it.
        MusicManager.setMode(mode)
        val map = Arguments.createMap()
        map.putInt("code",0)
        callback.invoke(map)


        val json = JSONObject()
        json.put("mode",MusicManager.currentMode.get())
        json.put("isOpen",MusicManager.isOpen.get())
        Ysmp.sendGlobalEvent("musicRhythmStatus", json.toString())
    }

    /**
     * 获取音乐模式
     */
    @ReactMethod
    fun getMusicMode(deviceSeiral:String, callback: Callback) {
        val map = Arguments.createMap()
        map.putInt("code",0)
        map.putInt("mode", MusicManager.currentMode.get())
        map.putBoolean("isOpen", MusicManager.isOpen.get())
        // With an empty or null serial the "isConnected" key is left out of the map rather than
        // set to false.
        if (!TextUtils.isEmpty(deviceSeiral)) {
            map.putBoolean("isConnected", MusicManager.isConnected(deviceSeiral))
        }
        callback.invoke(map)
    }

    /**
     * 开启麦克风律动
     */
    @ReactMethod
    fun startMic(deviceSeiral: String,mode: Int,callback: Callback) {

        // Local helper shared by every outcome of startMic; "msg" is added only when it is neither
        // null nor empty.
        fun onResult(code:Int,msg:String? = null)
        {
            val map = Arguments.createMap()
            map.putInt("code",code)
            if (!TextUtils.isEmpty(msg))
            {
                map.putString("msg",msg)
            }
            callback.invoke(map)
        }

        // Runs only after the permission is granted; it is declared here so that it can capture
        // deviceSeiral, mode and callback.
        fun startMicBiz(){

            MusicManager.startMic(deviceSeiral, mode,object :
                OnStartCallback {
                override fun onError(res: Int) {
                    onResult(res,"开启律动失败")
                }

                // Only CASData frames are forwarded; other BaseCmd types and the sample array are
                // ignored.
                override fun onFrame(cmd: BaseCmd, data: ShortArray) {

                    try {
                        if (cmd is CASData){
                            val json = JSONObject()
                            json.put("isNeedShow", cmd.isNeedShow())
                            // The "onset" value sent to JS is the frame's ncdControl brightness.
                            json.put("onset", cmd.ncdControl.brightness)
                            // Each color is formatted as an uppercase hex string from its red,
                            // green and blue channels, with alpha dropped; for example red 255,
                            // green 128, blue 0 gives "#FF8000".
                            json.put("colorForApp", String.format("#%02X%02X%02X",Color.red(cmd.iRgbForAppValue),Color.green(cmd.iRgbForAppValue),Color.blue(cmd.iRgbForAppValue)))
                            json.put("color", String.format("#%02X%02X%02X",Color.red(cmd.iRgbValue),Color.green(cmd.iRgbValue),Color.blue(cmd.iRgbValue)))

                            Ysmp.sendGlobalEvent(
                                "musicRhythmOnFrame",
                                json.toString()
                            )
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                }

                // On success, JS first gets code 0, then the status event, and only then is the
                // foreground service started.
                override fun onSuccess(controller: RhythmDeviceController) {

                    onResult(0)

                    val json = JSONObject()
                    json.put("mode",MusicManager.currentMode.get())
                    json.put("isOpen",MusicManager.isOpen.get())
                    Ysmp.sendGlobalEvent("musicRhythmStatus", json.toString())

                    startForeground()
                }

            })
        }

        // Posted to the main looper so the permission request always runs on the UI thread. If the
        // current activity is not a YsmpReactActivity, nothing is requested and the callback
        // reports a failure.
        mHandler?.post {

            //权限回调可能不止一次，只处理第一次结果
            val curActivity = currentActivity
            if (curActivity is YsmpReactActivity) {
                // A one-element array gives the anonymous permission callback a mutable flag it
                // can set and test.
                val returned = arrayOf(false)
                PermissionUtil.requestPermission(
                    currentActivity,
                    Manifest.permission.RECORD_AUDIO,
                    currentActivity!!.resources.getString(
                        R.string.live_talk_permission_denied_hint
                    ),
                    object : PermissionUtil.OnPermissionCallback {
                        override fun onDenied() {
                            if (returned[0]) {
                                return
                            }
                            returned[0] = true

                            onResult(-1,"开启律动失败,请开启麦克风权限")

                        }

                        override fun onGranted() {
                            if (returned[0]) {
                                return
                            }
                            returned[0] = true

                            startMicBiz()
                        }
                    })
            } else {
                // With no activity, or an activity of another type, the failure is reported
                // straight away.
                onResult(-1,"开启律动失败")
            }
        }

    }


    /**
     * 关闭律动
     */
    @ReactMethod
    fun stop(deviceSeiral: String,callback: Callback) {

        // The callback gets code 0 whatever MusicManager.stop does, because no result is taken
        // from it.
        MusicManager.stop(deviceSeiral)
        val map = Arguments.createMap()
        map.putInt("code",0)
        callback.invoke(map)

        val json = JSONObject()
        json.put("mode",MusicManager.currentMode.get())
        json.put("isOpen",MusicManager.isOpen.get())
        Ysmp.sendGlobalEvent("musicRhythmStatus", json.toString())

        // Stops the service started by startForeground after a successful startMic.
        stopForeground()
    }


    fun checkGpsPermission()
    {
    }

    fun startForeground()
    {
        var intent =  Intent(reactContext, MusicRhythmService::class.java);
        // From API 26 on, a background start has to go through startForegroundService, and the
        // platform then expects the started service to promote itself to the foreground shortly
        // afterwards.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            reactContext.startForegroundService(intent)
        } else {
            reactContext.startService(intent)
        }
    }

    fun stopForeground()
    {
        var intent =  Intent(reactContext, MusicRhythmService::class.java);
        // stopService is a no-op when the service is not running, so stop can be called without a
        // prior start.
        reactContext.stopService(intent)
    }

    override fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent) {
    }

    override fun onNewIntent(intent: Intent) {

    }


}
