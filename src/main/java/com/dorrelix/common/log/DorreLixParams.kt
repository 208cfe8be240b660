/*
 * Contract for a component that writes a JSON log line and supplies a hardware code, which may be
 * null.
 */
package com.dorrelix.common.log

internal interface DorreLixParams {
    fun log(json: String)
    fun getHardwareCode(): String?
}
