/*
 * Version-3 response listing, in fails, the CloudFile entries reported there.
 */
package com.videogo.http.bean.v3.cloud;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cloud.CloudFile;

import java.util.List;

public class DeleteCloudFileResp extends BaseRespV3 {
    public List<CloudFile> fails;
}
