/*
 * Settings a push client reads at init; every value except the port may be null.
 */
package com.videogo.push

interface IIotPushOptions {
    fun getServerAddress(): String?

    fun getServerPort(): Int

    fun getSession(): String?

    fun getAppType(): String?

    fun getPhoneId(): String?

    fun getUserId(): String?

    fun getConfigPath(): String?
}
