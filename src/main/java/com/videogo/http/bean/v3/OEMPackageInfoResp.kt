package com.videogo.http.bean.v3

import com.videogo.model.v3.OEMPackageInfo

/**
 * Response wrapper holding nullable package info in its data field.
 */
class OEMPackageInfoResp : BaseRespV3() {
    public var data: OEMPackageInfo? = null
}
