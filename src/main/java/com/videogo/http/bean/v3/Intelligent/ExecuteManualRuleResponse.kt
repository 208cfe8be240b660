package com.videogo.http.bean.v3.Intelligent

import com.videogo.http.bean.v3.BaseRespV3

/**
 * Response to running a manual rule, adding a nullable device-name list.
 */
class ExecuteManualRuleResponse : BaseRespV3() {
    public var devNames: List<String>? = null
}
