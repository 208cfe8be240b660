/*
 * Upload payload with a token, jsResult text and page groups.
 */
package com.videogo.humanmachine

import androidx.annotation.Keep

@Keep
data class UploadDataBean(
    val token: String,
        //ts返回的结果
    val jsResult: String,
    val pages: ArrayList<UploadPageDataBean> = arrayListOf()
)
