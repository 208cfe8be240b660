package com.videogo.user.common

/**
 * Where a verification code goes; value is the msgType the server takes (1 SMS, 3 email, as the
 * log-in sends it).
 */
enum class ReceiverTypeEnum(
    var value: Int
) {
    UNKNOWN(-1),
    PHONE(1),
    EMAIL(3)
}
