/*
 * Version-3 response listing CloudFile entries in videos, the same shape as the other cloud file
 * list responses.
 */
package com.videogo.http.bean.v3.cloud;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cloud.CloudFile;

import java.util.List;

public class CloudVideoUpdateDetailListResp extends BaseRespV3 {
    public List<CloudFile> videos;
}
