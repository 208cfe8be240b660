/*
 * Response wrapper whose data field carries the script and token.
 */
package com.videogo.pre.http.bean.user

import com.videogo.http.bean.v3.BaseRespV3

data class GetIdentifyTokenResp(
    val data:GetIdentifyTokenData,
): BaseRespV3()
