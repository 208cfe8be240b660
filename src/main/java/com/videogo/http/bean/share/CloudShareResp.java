package com.videogo.http.bean.share;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Reply of a cloud video share link request.
 */
public class CloudShareResp extends BaseRespV3 {
}
