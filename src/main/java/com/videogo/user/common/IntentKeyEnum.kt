/*
 * Intent key names. Every listed entry uses the no-argument constructor, so its constantValue
 * equals its name, such as "AREA_ID".
 */
package com.videogo.user.common

enum class IntentKeyEnum {
    AREA_ID,
    VERIFY_CODE_RECEIVER_TYPE,
    VERIFY_CODE_RECEIVER_DETAIL,
    VERIFY_CODE_RECEIVER_DETAIL_WITHOUT_TELECODE,
    VERIFY_CODE,
    BIZ_TYPE;

    var constantValue: String

    constructor() {
        constantValue = this.name
    }

    constructor(
        value: String
    ) {
        constantValue = value
    }
}
