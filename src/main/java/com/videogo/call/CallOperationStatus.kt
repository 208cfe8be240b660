/*
 * Lists the states of a call operation, including failure, disabled and unsupported.
 */
package com.videogo.call

enum class CallOperationStatus {

    INIT,

    REQUESTING,

    OPERATING,

    FAIL,

    STOPPING,

    STOPPED,

    DISABLE,

    NOT_SUPPORT
}
