/*
 * Builds and sends a log event named "iot_app_device_feature" for setting or reading a device
 * feature. A caller fills a Builder through chained setters, and build() copies every field into a
 * new event. The event's constructor fills appVer and publicAppVer itself, so the Builder has no
 * setters for them. reported() writes the event as JSON to the debug log and then passes the same
 * object to OblatixLog at LogType.NORMAL.
 */
package com.videogo.reactnative.miniprogram

import com.oblatix.ezvizlog.CommonEvent
import com.oblatix.ezvizlog.OblatixLog
import com.oblatix.ezvizlog.LogType
import com.oblatix.ezvizlog.Utils
import com.videogo.constant.Config
import com.videogo.util.JsonUtils
import com.videogo.util.LogUtil

/**
 * 物模型属性设置和获取日志上报
 */
class DeviceFeatureControlEvent(eventType: String) : CommonEvent("iot_app_device_feature") {
    /**
     * Stored as nullable even though the constructor requires a value; the companion defines
     * PUT_DEVICE_FEATURE and GET_DEVICE_SINGLE_FEATURE_VALUE as event identifiers.
     */
    var eventType: String? = eventType
    /**
     * Computed once, when each instance is constructed, from the context held by OblatixLog.
     */
    var appVer: String? = Utils.getVersionName(OblatixLog.getContext())
    var publicAppVer: String? = Config.PUBLIC_VERSION_NAME
    //物模型类型，
    //FEATURE_TYPE_ACTION(动作类型)
    //FEATURE_TYPE_STATUS(状态类型)
    var featureType: String? = ""
    var deviceSerial: String? = ""
    var resourceIdentifier: String? = ""
    var localIndex: String? = ""
    var domainId: String? = ""
    //属性标识符
    var featureId: String? = ""
    var value: String? = ""
    var msg: String? = ""
    var code: String? = ""
    var pid: String? = ""
    /**
     * Defaults to 0, while the string fields default to "" and groupId defaults to null.
     */
    var tc: Long? = 0
    var groupId: Int? = null

    /**
     * Every call logs again, so calling it twice reports the same event twice.
     */
    fun reported() {
        LogUtil.debugLog("DeviceFeatureControlEvent::", JsonUtils.toJson(this))
        OblatixLog.log(this, LogType.NORMAL)
    }

    /**
     * Mirrors the event's editable fields with the same defaults; eventType is fixed at
     * construction and passed to the event in build().
     */
    class Builder(var eventType: String){
        var featureType: String? = ""
        var deviceSerial: String? = ""
        var resourceIdentifier: String? = ""
        var localIndex: String? = ""
        var domainId: String? = ""
        //属性标识符
        var featureId: String? = ""
        var value: String? = ""
        var msg: String? = ""
        var code: String? = ""
        var pid: String? = ""
        var tc: Long? = 0
        var groupId: Int? = null

        /**
         * Each setter stores the value, null included, and returns this same builder so calls can
         * be chained.
         */
        fun setFeatureType(featureType: String?):Builder{
            this.featureType = featureType
            return this
        }
        fun setDeviceSerial(deviceSerial: String?):Builder{
            this.deviceSerial = deviceSerial
            return this
        }
        fun setResourceIdentifier(resourceIdentifier: String?):Builder{
            this.resourceIdentifier = resourceIdentifier
            return this
        }
        fun setLocalIndex(localIndex: String?):Builder{
            this.localIndex = localIndex
            return this
        }
        fun setDomainId(domainId: String?):Builder{
            this.domainId = domainId
            return this
        }
        fun setFeatureId(featureId: String?):Builder{
            this.featureId = featureId
            return this
        }
        fun setValue(value: String?):Builder{
            this.value = value
            return this
        }
        fun setMsg(msg: String?):Builder{
            this.msg = msg
            return this
        }
        fun setCode(code: String?):Builder{
            this.code = code
            return this
        }
        fun setPid(pid: String?):Builder{
            this.pid = pid
            return this
        }
        fun setTc(tc: Long?):Builder{
            this.tc = tc
            return this
        }
        fun setGroupId(groupId: Int?):Builder{
            this.groupId = groupId
            return this
        }

        /**
         * Returns a new event on each call, so one builder can produce several events. Values are
         * copied at build time, so setter calls made afterwards do not change events already
         * built.
         */
        fun build() : DeviceFeatureControlEvent{
            return DeviceFeatureControlEvent(eventType).apply{
                this.code = this@Builder.code
                this.msg = this@Builder.msg
                this.value = this@Builder.value
                this.featureId = this@Builder.featureId
                this.domainId = this@Builder.domainId
                this.localIndex = this@Builder.localIndex
                this.resourceIdentifier = this@Builder.resourceIdentifier
                this.deviceSerial = this@Builder.deviceSerial
                this.featureType = this@Builder.featureType
                this.groupId = this@Builder.groupId
                this.pid = this@Builder.pid
                this.tc = this@Builder.tc
            }
        }
    }

    companion object{
        /**
         * Values meant for featureType, as the comment on that field lists.
         */
        const val FEATURE_TYPE_ACTION = "FEATURE_TYPE_ACTION"
        const val FEATURE_TYPE_STATUS = "FEATURE_TYPE_STATUS"
        //事件标识：
        const val PUT_DEVICE_FEATURE="PUT_DEVICE_FEATURE"
        const val GET_DEVICE_SINGLE_FEATURE_VALUE="GET_DEVICE_SINGLE_FEATURE_VALUE"
    }
}
