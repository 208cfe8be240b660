package com.videogo.http.bean.v3.family

import com.videogo.http.bean.v3.BaseRespV3
import com.videogo.model.v3.family.FamilyVo

/**
 * Family list response whose list starts empty rather than null.
 */
class FamilyListResp : BaseRespV3() {
    var familyList: MutableList<FamilyVo>? = ArrayList()
}
