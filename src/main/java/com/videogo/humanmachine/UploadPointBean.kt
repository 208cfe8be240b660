/*
 * Holds one user operation record: operation, page and type, with arguments, a UTC timestamp
 * string with milliseconds, and a millisecond start time, both taken when the object is built.
 */
package com.videogo.humanmachine

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

data class UploadPointBean(
    val operation: String,
    val page: String,
    val operationType: String,
    var arguments: Arguments? = Arguments(""),
    val operationTime: String? = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Calendar.getInstance().time),
    var operationTag: Int = 2,
    val startTime: Long = System.currentTimeMillis()
)
