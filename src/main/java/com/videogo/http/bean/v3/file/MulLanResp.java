/*
 * Response body for a V3 request that carries one MulLanInfo object beside the inherited base
 * fields.
 */
package com.videogo.http.bean.v3.file;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.file.MulLanInfo;

public class MulLanResp extends BaseRespV3 {

    public MulLanInfo mulLanInfo;
}
