package com.videogo.applink

import com.oblatix.ezvizlog.CommonEvent
import com.google.gson.annotations.SerializedName

/**
 * App打开事件
 */
class AppLinkOpenAppEvent(
    @field:SerializedName("openTime") var openTime: Long,
    @field:SerializedName("featureCode") var featureCode: String,
    @field:SerializedName("pageId") var pageId: Int
) : CommonEvent("applink_open_app")
