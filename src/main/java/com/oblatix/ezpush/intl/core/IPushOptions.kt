/*
 * Holds read-only connection, identity and logging settings. LongLinkPushClient.turnOnPush checks
 * the nullable strings for emptiness.
 */
package com.oblatix.ezpush.intl.core

interface IPushOptions {

    val serverAddress: String?
    val serverPort: Int
    val configPath: String?
    val appType: String?
    val phoneId: String?
    val userId: String?
    val session: String?
    val isEnableLog: Boolean
}
