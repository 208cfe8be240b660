/*
 * Version-3 response carrying a list of CloudFace entries in the detectList field.
 */
package com.videogo.http.bean.v3.cloud;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cloud.CloudFace;

import java.util.List;

public class CloudVideoFaceResp extends BaseRespV3 {
    public List<CloudFace> detectList;
}
