/*
 * Version-3 response that maps string keys to CloudActivityInfo values, so each entry is looked up
 * by its key.
 */
package com.videogo.http.bean.v3.cloud;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cloud.CloudActivityInfo;

import java.util.Map;

public class CloudActivityResp extends BaseRespV3 {
    public Map<String, CloudActivityInfo> cloudActivityInfos;
}
