/*
 * Version-3 response carrying a single CloudActivateInfo object beside BaseRespV3's fields.
 */
package com.videogo.http.bean.v3.cloud;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cloud.CloudActivateInfo;

public class CloudActivateResp extends BaseRespV3 {
    public CloudActivateInfo activateInfo;
}
