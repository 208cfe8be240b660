/*
 * Holds API and web domains, area name and id; Gson reads JSON "code" into areaName.
 */
package com.videogo.model.v3.user

import com.google.gson.annotations.SerializedName

data class LoginArea(
    var apiDomain: String = "",
    var webDomain: String? = "",
    @SerializedName("code") var areaName: String? = "",//区域名称
    var areaId: Int = -1//区域Id
)
