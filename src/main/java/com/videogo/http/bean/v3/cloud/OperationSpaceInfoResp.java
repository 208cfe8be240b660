/*
 * The operator space query reply, which adds nothing to the base v3 reply.
 */
package com.videogo.http.bean.v3.cloud;

import com.videogo.http.bean.v3.BaseRespV3;

public class OperationSpaceInfoResp extends BaseRespV3 {
}
