package com.videogo.http.bean.v3.user

import com.videogo.http.bean.v3.BaseRespV3
import com.videogo.model.v3.user.AreaInfo

/**
 * @Description: 通过区域id列表获取区域信息列表rsp
 */
class GetAreaInfoListResp : BaseRespV3() {
    /**
     * Nullable list of area info records returned for the requested ids.
     */
    var areas: List<AreaInfo>? = null
}
