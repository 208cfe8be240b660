package com.videogo.http.bean.v3.user

import com.videogo.http.bean.v3.BaseRespV3
import com.videogo.model.v3.user.AreaInfo

/**
 * @Description: 通过id获取区域信息rsp
 */
class GetAreaInfoResp : BaseRespV3() {
    /**
     * Single nullable area info record returned for one id.
     */
    var area: AreaInfo? = null
}
