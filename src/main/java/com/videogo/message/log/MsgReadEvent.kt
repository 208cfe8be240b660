package com.videogo.message.log

import com.oblatix.ezvizlog.CommonEvent
import com.google.gson.annotations.SerializedName

/**
 * 已读动作的Event
 */
class MsgReadEvent(
    @SerializedName("subType")
    var subType: Int,
    @SerializedName("type")
    var type: String = "messageSubTypeRead"
) : CommonEvent("app_message_module")
