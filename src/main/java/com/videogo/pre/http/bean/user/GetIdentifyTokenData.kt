/*
 * Holds a script string and a token returned together.
 */
package com.videogo.pre.http.bean.user

data class GetIdentifyTokenData(
    val jsScript:String,
    val token:String,
)
