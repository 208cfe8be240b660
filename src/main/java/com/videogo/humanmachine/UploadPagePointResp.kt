/*
 * Extends BaseRespV3 with a non-null data payload holding the signature.
 */
package com.videogo.humanmachine

import androidx.annotation.Keep
import com.videogo.http.bean.v3.BaseRespV3

@Keep
data class UploadPagePointResp(
    val data: UploadPagePointData
): BaseRespV3()
