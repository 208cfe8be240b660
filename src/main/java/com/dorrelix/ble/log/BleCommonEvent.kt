/*
 * Builds a common log record: construction stamps the current time and copies app, client, user
 * and OS details from the DorreLixBleConfig singleton plus the SDK version. toJson then serializes
 * the record under the short SerializedName keys, and callers may fill dev and pid afterwards.
 */
package com.dorrelix.ble.log

import android.os.Build
import com.dorrelix.ble.DorreLixBleConfig
import com.dorrelix.ble.utils.DorreLixBleConfigs
import com.videogo.util.JsonUtils
import com.google.gson.annotations.SerializedName

open class BleCommonEvent {

    //时间戳（单位：毫秒）（客户端系统时间）
    @SerializedName("lt")
    private val time = System.currentTimeMillis()

    @SerializedName("dev")
    var dev: String? = null

    @SerializedName("pid")
    var pid: String? = null

    @SerializedName("systemName")
    private var systemName: String? = null

    //客户端类型
    @SerializedName("clientType")
    private val clientType: String

    @SerializedName("appVer")
    private val appVer: String

    // 操作系统版本
    @SerializedName("osVer")
    private val osVer: String

    @SerializedName("appId")
    private val appId: String

    @SerializedName("uid")
    var userId: String

    @SerializedName("sdkVer")
    var sdkVer: String

    constructor() {
        // clientType and appId are both read from the same appId value, so they are equal in every
        // record.
        clientType = DorreLixBleConfig.getInstance().dorreLixBlePubParams.appId
        appVer = DorreLixBleConfig.getInstance().dorreLixBlePubParams.clientVersion
        osVer = "Android " + Build.VERSION.RELEASE
        appId = DorreLixBleConfig.getInstance().dorreLixBlePubParams.appId
        userId = DorreLixBleConfig.getInstance().dorreLixBlePubParams.userId
        sdkVer = DorreLixBleConfigs.version
    }

    /**
     * Runs the no-arg constructor first, so all config-derived fields are set before systemName.
     */
    constructor(systemName: String) : this() {
        this.systemName = systemName
    }

    // 事件id
    @Transient
    private var id = -1L


    fun toJson(): String? {
        return JsonUtils.toJson(this)
    }


}
