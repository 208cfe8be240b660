/*
 * Response type extending BaseRespV3 that adds one field, advertising, holding the cloud-space
 * advertising model built from the response.
 */
package com.videogo.http.bean.v3.cloudspace;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cloudspace.CloudSpaceAdvertising;

public class CloudSpaceAdvertingResp extends BaseRespV3 {

    public CloudSpaceAdvertising advertising;
}
