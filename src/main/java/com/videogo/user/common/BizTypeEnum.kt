/*
 * Business-type constants, each paired with the string held in value.
 */
package com.videogo.user.common

enum class BizTypeEnum(
    var value: String
) {
    UNKNOWN("unknown"),
    REGISTER("USER_REGISTRATION"),
    RESET_PASSWORD("RETRIEVE_PASSWORD"),
    VERIFY_TERMINAL("TERMINAL_BIND"),
    DELETE_TERMINAL("TERMINAL_DELETE")
}
