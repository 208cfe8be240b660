/*
 * Version-3 response carrying a list of CloudFile entries in the files field.
 */
package com.videogo.http.bean.v3.cloud;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cloud.CloudFile;

import java.util.List;

public class CloudVideoListResp extends BaseRespV3 {
    public List<CloudFile> files;
}
