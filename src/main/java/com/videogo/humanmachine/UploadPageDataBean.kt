/*
 * Groups one page's point records under its name; records start empty.
 */
package com.videogo.humanmachine

import androidx.annotation.Keep

@Keep
data class UploadPageDataBean(
    //当前页面
    val page: String,
    val records: ArrayList<UploadPointBean> = arrayListOf()
)
