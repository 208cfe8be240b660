/*
 * Response holding the garage door linked to an IPC channel; relatedInfo stays null until it is
 * set.
 */
package com.videogo.http.bean.v3.garageDoor

import com.videogo.http.bean.v3.BaseRespV3
import com.videogo.model.v3.GarageDoor.IPCRelatedGarageDoorInfo

class IPCRelatedGarageDoorResp : BaseRespV3() {
    var relatedInfo: IPCRelatedGarageDoorInfo? = null
}
