/*
 * Carries the signature string returned inside an upload response.
 */
package com.videogo.humanmachine

import androidx.annotation.Keep

@Keep
data class UploadPagePointData(
    val signature: String
)
