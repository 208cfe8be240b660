/*
 * Response listing relatable garage doors; relatableInfos stays null until it is filled.
 */
package com.videogo.http.bean.v3.garageDoor

import com.videogo.http.bean.v3.BaseRespV3
import com.videogo.model.v3.GarageDoor.DarageDoorInfo

class DarageDoorInfoResp : BaseRespV3() {
    var relatableInfos: List<DarageDoorInfo>? = null
}
