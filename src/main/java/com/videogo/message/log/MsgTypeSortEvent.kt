package com.videogo.message.log

import com.oblatix.ezvizlog.CommonEvent
import com.google.gson.annotations.SerializedName

/**
 * 调整类型排序的Event
 */
class MsgTypeSortEvent(
    @SerializedName("dragRelation")
    var dragRelation: String,
    @SerializedName("type")
    var type: String = "messageDraggingRelationShip"
) : CommonEvent("app_message_module")
