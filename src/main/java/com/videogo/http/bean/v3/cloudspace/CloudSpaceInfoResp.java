/*
 * Response type extending BaseRespV3 that wraps a single CloudSpaceInfo object in the field
 * spaceInfo.
 */
package com.videogo.http.bean.v3.cloudspace;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cloudspace.CloudSpaceInfo;

public class CloudSpaceInfoResp extends BaseRespV3 {
    public CloudSpaceInfo spaceInfo;
}
