/*
 * Bridges React Native calls to device storage, server lookups and device feature reads and
 * writes, and answers each call through CallHelper's success and error helpers. Each exposed
 * method takes its arguments from the ReadableMap with getParam and pulls out the device serial
 * and other keys. It then either queries one shared DeviceInterfaceImpl (the local store, or the
 * server for device info and sub-devices) or sends an HTTP request through FeatureApi or
 * putFeatureAction. Feature methods split itemKey on "#" into resourceId, domainId and actionId,
 * in that order. After a remote read or write succeeds, the local feature value is brought in line
 * with the server.
 */
package com.videogo.reactnative.moudle

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.videogo.eventbus.homepage.RefreshGroupListEvent
import com.videogo.reactnative.miniprogram.DeviceInterfaceImpl
import com.videogo.ysmp.api.YsmpConfig
import com.videogo.ysmp.data.http.HttpClient.execute
import com.videogo.ysmp.data.http.api.FeatureApi
import com.videogo.ysmp.data.http.model.DataWrapper
import com.videogo.ysmp.util.CallHelper.callSucceed
import com.videogo.ysmp.util.CallHelper.error
import com.videogo.ysmp.util.CallHelper.internalError
import com.videogo.ysmp.util.ParamUtil.convertMapToJson
import com.videogo.ysmp.util.ParamUtil.fromJson
import com.videogo.ysmp.util.ParamUtil.getChannelNo
import com.videogo.ysmp.util.ParamUtil.getDeviceSerial
import com.videogo.ysmp.util.ParamUtil.getParam
import com.videogo.ysmp.util.ParamUtil.getStringWithEmptyDefault
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONException
import org.json.JSONObject
import xiaofei.library.hermeseventbus.HermesEventBus

/**
 * Registered with React as an ActivityEventListener, and usually obtained through the companion's
 * getInstance so that one object is shared.
 */
class EzRNDeviceFeatureProtocolModule(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext), ActivityEventListener{
    /**
     * Doubles as the module name returned by getName, so JavaScript finds this module under the
     * class's simple name.
     */
    private val TAG = EzRNDeviceFeatureProtocolModule::class.java.simpleName

    /**
     * Created once in init and shared by every bridge method; each use goes through ?., so nothing
     * below runs against it while it is null.
     */
    private var deviceInterfaceImpl: DeviceInterfaceImpl? = null

    companion object {

        @SuppressLint("StaticFieldLeak")
        private var instance: EzRNDeviceFeatureProtocolModule? = null

        /**
         * Returns the cached module if there is one, and otherwise creates it under a lock with a
         * second check. The reactContext argument is used only on the first creation; later calls
         * ignore it.
         */
        fun getInstance(reactContext: ReactApplicationContext): EzRNDeviceFeatureProtocolModule {
            instance?.let {
                return it
            }
            synchronized(this) {
                instance?.let {
                    return it
                }
                return EzRNDeviceFeatureProtocolModule(reactContext).also {
                    instance = it
                }
            }
        }
    }

    init {
        deviceInterfaceImpl = DeviceInterfaceImpl()
    }

    override fun getName(): String {
        return TAG
    }

    /**
     * 存储流程
     * 从参数中获取待保存的设备信息，调用DeviceInterfaceImpl中存储的方法，最后回调成功
     */
    @ReactMethod
    fun saveLocalDeviceInfo(readableMap: ReadableMap?, callback: Callback?) {
        // Only the "deviceInfo" string is passed on to the store, and success is reported without
        // checking what the store did with it.
        val param = getParam(readableMap)
        val deviceInfo = param.getString("deviceInfo")
        deviceInterfaceImpl?.saveDeviceInfoToLocal(deviceInfo)
        callSucceed(callback)
    }

    /**
     * 1、获取参数（getParam从readableMap）
     * 2、获取本地数据（调用DeviceInterfaceImpl中获取本地设备信息的方法）
     * 3、调用回调结果
     */
    @ReactMethod
    fun getLocalDeviceInfo(readableMap: ReadableMap?, callback: Callback?) {
        val param = getParam(readableMap)
        val deviceSerial = getDeviceSerial(param)
        var deviceInfo: String? = null
        deviceInterfaceImpl?.run {
            deviceInfo = getDeviceInfoFromLocal(deviceSerial)
        }
        // A null or empty lookup result is reported as an internal error rather than as success
        // with no data.
        if (!TextUtils.isEmpty(deviceInfo)) {
            callSucceed(deviceInfo, callback)
        } else {
            internalError(RuntimeException("No deviceinfo "), callback)
        }
    }

    @ReactMethod
    fun getAllLocalDeviceInfo(callback: Callback?) {
        var deviceInfo: String? = null
        deviceInterfaceImpl?.run {
            deviceInfo = getAllDeviceInfoFromLocal()
        }
        if (!TextUtils.isEmpty(deviceInfo)) {
            callSucceed(deviceInfo, callback)
        } else {
            internalError(RuntimeException("No deviceinfo "), callback)
        }
    }

    @ReactMethod
    fun getResourceInfo(readableMap: ReadableMap?, callback: Callback?) {
        val param = getParam(readableMap)
        val deviceSerial = getDeviceSerial(param)
        // Read with getStringWithEmptyDefault, unlike getFeature and getLocalFeature, which use
        // getString for the same key.
        val localIndex = getStringWithEmptyDefault(param, "localIndex")
        var resourceInfo: String? = null
        deviceInterfaceImpl?.run {
            resourceInfo = getResourceInfoFromLocal(deviceSerial, localIndex)
        }
        if (!TextUtils.isEmpty(resourceInfo)) {
            callSucceed(resourceInfo, callback)
        } else {
            internalError(RuntimeException("No resourceInfo "), callback)
        }
    }

    @ReactMethod
    fun updateCurrentGroup(){
        // Fire-and-forget: posts a refresh event with an empty list and a true flag, and gives
        // nothing back to JavaScript.
        HermesEventBus.getDefault().post(RefreshGroupListEvent(mutableListOf(), true))
    }

    @ReactMethod
    fun getDeviceInfo(readableMap: ReadableMap?, callback: Callback?) {
        val param = getParam(readableMap)
        val deviceSerial = getDeviceSerial(param)
        deviceInterfaceImpl?.run {
            // The JavaScript callback is invoked later, from onSuccess or onFail, once the server
            // call finishes.
            getDeviceInfoFromServer(deviceSerial, object : com.videogo.ysmp.data.http.Callback<String?>{
                override fun onSuccess(deviceInfo: String?) {
                    callSucceed(deviceInfo, callback)
                }

                override fun onFail(msg: String?) {
                    internalError(msg, callback)
                }
            })
        }
    }

    @ReactMethod
    fun getSubDevicesList(readableMap: ReadableMap?, callback: Callback?) {
        val param = getParam(readableMap)
        val deviceSerial = getDeviceSerial(param)
        deviceInterfaceImpl?.run {
            getSubDevicesList(deviceSerial,object : com.videogo.ysmp.data.http.Callback<String?>{
                override fun onSuccess(result: String?) {
                    callSucceed(result, callback)
                }

                override fun onFail(msg: String?) {
                    internalError(msg, callback)
                }

            })
        }
    }

    @ReactMethod
    fun getFeature(readableMap: ReadableMap?, callback: Callback?) {
        val param = getParam(readableMap)
        val localIndex = param.getString("localIndex")
        // itemKey is required (!! throws if it is absent) and must hold at least three
        // "#"-separated parts. For example, "r1#d1#a1" gives resourceId r1, domainId d1 and
        // actionId a1; a key with fewer parts throws before any request is sent.
        val itemKey = param.getString("itemKey")!!
        val split = itemKey.split("#")
        val deviceSerial = getDeviceSerial(param)
        FeatureApi.getFeature(deviceSerial, split[0], localIndex, split[1], split[2], object : com.videogo.ysmp.data.http.Callback<DataWrapper<Any?>> {
            override fun onSuccess(dataWrapper: DataWrapper<Any?>) {
                try {
                    // The raw response body is parsed, "meta" is dropped, and the rest goes to
                    // JavaScript. If parsing throws, the exception is only printed and the
                    // callback is never invoked.
                    val jsonObject = JSONObject(dataWrapper.raw)
                    jsonObject.remove("meta")
                    callSucceed(fromJson(jsonObject), callback)
                    // The local cache is compared and updated only after JavaScript already has
                    // the answer, and only when the caller gave a localIndex.
                    if (localIndex != null) {
                        updateFeatureValueIfNecessary(jsonObject, deviceSerial, itemKey, localIndex)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFail(dataWrapper: DataWrapper<Any?>) {
                error(dataWrapper, callback)
            }
        })
    }

    @ReactMethod
    fun setFeatureValue(readableMap: ReadableMap?, callback: Callback?) {
        try {
            val param = getParam(readableMap)
            val deviceSerial = getDeviceSerial(param)
            // getString below throws JSONException when localIndex or itemKey is missing; the
            // catch turns that into an error with an empty DataWrapper.
            val jsonParam = convertMapToJson(param)
            val localIndex = jsonParam.getString("localIndex")
            val value = jsonParam["value"]
            val itemKey = jsonParam.getString("itemKey")
            val split = itemKey.split("#")
            FeatureApi.putFeature(deviceSerial, split[0], localIndex, split[1], split[2], value, object : com.videogo.ysmp.data.http.Callback<DataWrapper<Any?>> {
                override fun onSuccess(dataWrapper: DataWrapper<Any?>?) {
                    deviceInterfaceImpl?.run {
                        // The local copy is written only after the server accepts the PUT, so the
                        // cache never holds a value the server refused.
                        updateFeatureValue(deviceSerial, itemKey, localIndex, value)

                    }
                    callSucceed(callback)
                }

                override fun onFail(dataWrapper: DataWrapper<Any?>?) {
                    error(dataWrapper, callback)
                }
            })
        } catch (e: JSONException) {
            e.printStackTrace()
            error(DataWrapper<Any?>(), callback)
        }
    }

    /**
     * 解析itemKey得到resourceId、domainId、actionId，通过putFeatureAction下发操作并回调结果
     */
    @ReactMethod
    fun setFeatureAction(readableMap: ReadableMap?, callback: Callback?) {
        val param = getParam(readableMap)
        val jsonParam = convertMapToJson(param)
        val deviceSerial = getDeviceSerial(param)
        val localIndex = jsonParam.getString("localIndex")
        val value = jsonParam["value"]
        val itemKey = jsonParam.getString("itemKey")
        val split = itemKey.split("#")
        // Unlike setFeatureValue, this writes nothing to the local cache; an action is only sent
        // to the device.
        putFeatureAction(deviceSerial, split[0], localIndex, split[1], split[2], value, object : com.videogo.ysmp.data.http.Callback<DataWrapper<*>> {
            override fun onSuccess(dataWrapper: DataWrapper<*>?) {
                callSucceed(callback)
            }

            override fun onFail(dataWrapper: DataWrapper<*>?) {
                error(dataWrapper, callback)
            }
        })
    }

    @ReactMethod
    fun getLocalFeatures(readableMap: ReadableMap?, callback: Callback?) {
        val param = getParam(readableMap)
        val deviceSerial = getDeviceSerial(param)
        val localIndex = param.getString("localIndex")
        // Returns every cached feature for this serial and localIndex. If the result is null,
        // Kotlin's toString yields the text "null", which is still sent as a success.
        val featureValue = deviceInterfaceImpl?.getFeatureValue(deviceSerial, localIndex)
        val json = featureValue.toString()
        callSucceed(json, callback)
    }

    @ReactMethod
    fun getLocalFeature(readableMap: ReadableMap?, callback: Callback?) {
        val param = getParam(readableMap)
        val deviceSerial = getDeviceSerial(param)
        val itemKey = param.getString("itemKey")
        val localIndex = param.getString("localIndex")
        // Looks up a single cached feature by itemKey; a missing entry is reported as the text
        // "null" rather than as an error.
        val featureValue = deviceInterfaceImpl?.getFeatureValue(deviceSerial, itemKey, localIndex)
        val json = featureValue.toString()
        callSucceed(json, callback)
    }

    /**
     * 1、先从readableMap中获取param，然后从param中解析获取deviceSerial和channelNo
     * 2、调用deviceInterfaceImpl中的getGroupInfo(deviceSerial, channelNo)方法, 返回值调用callSucceed回调返回
     **/
    @ReactMethod
    fun getGroupInfo(readableMap: ReadableMap?, callback: Callback?) {
        val param = getParam(readableMap)
        val deviceSerial = getDeviceSerial(param)
        val channelNo = getChannelNo(param)
        // groupInfo is passed on unchanged, even when it is null.
        val groupInfo = deviceInterfaceImpl?.getGroupInfo(deviceSerial, channelNo)
        callSucceed(groupInfo, callback)
    }

    @ReactMethod
    fun updateLocalFeatureValue(readableMap: ReadableMap?, callback: Callback?) {
        try {
            val param = getParam(readableMap)
            val deviceSerial = getDeviceSerial(param)
            val jsonParam = convertMapToJson(param)
            val localIndex = jsonParam.getString("localIndex")
            val value = jsonParam["value"]
            val itemKey = jsonParam.getString("itemKey")
            deviceInterfaceImpl?.run {
                // Updates only the local cache and sends no server request; it uses the same key
                // parsing as setFeatureValue, so the two write paths share one storage format.
                updateFeatureValue(deviceSerial, itemKey, localIndex, value)
            }

            callSucceed(callback)
        } catch (e: JSONException) {
            e.printStackTrace()
            error(DataWrapper<Any?>(), callback)
        }
    }

    /**
     * 进行远程比较并处理响应的情况
     */
    private fun updateFeatureValueIfNecessary(jsonObject: JSONObject, deviceSerial: String, itemKey: String, localIndex: String) {
        // Called from getFeature's onSuccess, inside its try block, so a JSONException here is
        // caught and printed there.
        var localValue: Any? = null

        deviceInterfaceImpl?.run {
            val featureValue = getFeatureValue(deviceSerial, itemKey, localIndex)
            // The cached entry keeps its value under "value", while the server response carries it
            // under "data".
            localValue = featureValue?.get("value")
        }

        // JSONObject.get throws when "data" is absent, so a response without it leaves the cache
        // untouched.
        val remoteValue = jsonObject["data"]
        // Compared with equals. For example, a cached value of 1 and a remote value of 0 makes the
        // cache store 0, while two equal values, or a null remote value, lead to no write.
        if (remoteValue != null && remoteValue != localValue) {
            deviceInterfaceImpl?.run {
                updateFeatureValue(deviceSerial, itemKey, localIndex, remoteValue)
            }
        }
    }

    /***
     * 拼接update-action的请求url
     *
     * @param deviceSerial 设备序列号
     * @param resourceId   组件id
     * @param localIndex   本地索引
     * @param domainId
     * @param actionId     操作id
     * @param value        更新字段
     * @param callback
     */
    private fun putFeatureAction(deviceSerial: String, resourceId: String, localIndex: String, domainId: String, actionId: String, value: Any?, callback: com.videogo.ysmp.data.http.Callback<DataWrapper<*>>) {
        val config: YsmpConfig = YsmpConfig.getInstance()
        val pubParams = config.pubParams
        // Built from the configured host plus path segments. For example, serial S, resource r1,
        // index 1, domain d1 and action a1 give host + "/v3/iot-feature/action/S/r1/1/d1/a1".
        val url = pubParams.host + "/v3/iot-feature/action/" + deviceSerial + "/" + resourceId + "/" + localIndex +
                "/" + domainId + "/" + actionId
        try {
            val jsonRequest = JSONObject()
            // putOpt leaves out a null value, so the body becomes {} when no value was given.
            jsonRequest.putOpt("value", value)
            val requestBody: RequestBody = RequestBody.create(MediaType.parse("application/json"), jsonRequest.toString())
            val request: Request = Request.Builder().put(requestBody).addHeader("Content-Type", "application/json").url(url).build()
            // HttpClient.execute sends the PUT and reports back through the caller's callback.
            execute(request, callback)
        } catch (e: JSONException) {
            e.printStackTrace()
            // A JSON error while building the body is reported through the same callback as a
            // failure with an empty DataWrapper.
            callback.onFail(DataWrapper<Any?>())
        }
    }

    /**
     * Required by ActivityEventListener; this module does nothing with activity results or new
     * intents.
     */
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {

    }

    override fun onNewIntent(intent: Intent?) {

    }
}
