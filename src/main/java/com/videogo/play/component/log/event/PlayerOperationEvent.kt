/*
 * Models a log event named app_reals_event whose fields are serialized under short Gson keys.
 * Callers get a Builder from builder() and set the operation type, serial, source, orientation and
 * count. Then build() copies those values onto a new event, while clientType and clientVersion
 * keep their field defaults.
 */
package com.videogo.play.component.log.event

import com.oblatix.ezvizlog.CommonEvent
import com.google.gson.annotations.SerializedName
import com.videogo.util.CommonUtils
import com.videogo.util.LocalInfo

class PlayerOperationEvent : CommonEvent("app_reals_event") {
    //操作类型
    @SerializedName(value = "at")
    var operationType: String? = null

    //设备序列号
    @SerializedName(value = "did")
    var deviceSerial: String? = null

    //0:普通通道，1:DVR录像
    @SerializedName(value = "et")
    var from = 0

    //等级 0：竖屏(默认),1:横屏
    @SerializedName(value = "h")
    var orientation = 0

    //不同类型的计数值,可为0,如果有具体数值，则上报
    @SerializedName(value = "ft")
    var viewCount: Int = 0

    //客户端类型：1：PC;2：web;3:app
    @SerializedName(value = "ct")
    var clientType: Int = 3

    //客户端发布版本："2.1.0"
    @SerializedName(value = "cv")
    var clientVersion: String = CommonUtils.getVersionName(LocalInfo.getInstance().context)

    /**
     * Each setter returns the same builder so calls can chain. Fields that are never set stay null
     * or 0.
     */
    class Builder {
        private var operationType: String? = null
        private var deviceSerial: String? = null
        private var from = 0
        private var orientation = 0
        private var viewCount = 0

        fun operationType(operationType: String): Builder {
            this.operationType = operationType
            return this
        }

        fun deviceSerial(deviceSerial: String): Builder {
            this.deviceSerial = deviceSerial
            return this
        }

        fun from(from: Int): Builder {
            this.from = from
            return this
        }

        // The flag is inverted into the level code, so vertical true gives 0 (portrait) and false
        // gives 1 (landscape).
        fun orientation(vertical: Boolean): Builder {
            orientation = if (vertical) {
                0
            } else {
                1
            }
            return this
        }

        fun viewCount(viewCount: Int): Builder {
            this.viewCount = viewCount
            return this
        }

        // Each call creates a fresh event, so one builder can produce several events with
        // identical values. clientVersion is read from the app context when the event is
        // constructed.
        fun build(): PlayerOperationEvent {
            val event = PlayerOperationEvent()
            event.operationType = operationType
            event.from = from
            event.deviceSerial = deviceSerial
            event.orientation = orientation
            event.viewCount = viewCount
            return event
        }
    }

    companion object {
        /**
         * These are the codes accepted by operationType.
         */
        const val OPERATE_PLAY = "d"
        const val OPERATE_RECORD = "r"
        const val OPERATE_CAPTURE = "c"
        const val OPERATE_PTZ = "p"
        const val OPERATE_FEC = "f"
        const val OPERATE_TALK = "t"

        /**
         * These are the values for the from field.
         */
        const val PLAY_FROM_NORMAL = 0
        const val PLAY_FROM_DVR = 1

        fun builder(): Builder {
            return Builder()
        }
    }
}
