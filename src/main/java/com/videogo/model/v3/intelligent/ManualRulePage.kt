/*
 * Holds one manual-rule entry that Realm stores keyed by ruleId and that Parceler copies through
 * its bean accessors.
 */
package com.videogo.model.v3.intelligent

import io.realm.RealmModel
import io.realm.annotations.PrimaryKey
import io.realm.annotations.RealmClass
import org.parceler.Parcel

/**
 * @file ManualRulePage
 * @brief 首页手动执行页面
 */
@RealmClass
@Parcel(Parcel.Serialization.BEAN)
open class ManualRulePage : RealmModel {

    /** 手动执行列表图片url */
    var backgroundUrl: String? = null

    var devNum: Int? = null

    /** 手动执行规则名称 */
    var ruleName: String? = null

    var displaySwitch: Int? = null

    /** 手动执行列表ruleId */
    @PrimaryKey
    var ruleId: Int? = null

    /**
     * Only ruleId, devNum and displaySwitch start at 0; backgroundUrl and ruleName stay null.
     */
    init {
        ruleId = 0
        devNum = 0
        displaySwitch = 0

    }

}
