package com.videogo.http.bean.v3.Intelligent

import com.videogo.http.bean.v3.BaseRespV3
import com.videogo.model.v3.intelligent.ManualRulePage

/**
 * One page of manual rules plus a hasNext flag that starts false.
 */
class ManualRulePageResponse : BaseRespV3()  {
    public var manualRulePages: List<ManualRulePage>? = null
    public var hasNext: Boolean = false
}
