/*
 * Response type extending BaseRespV3 whose files list holds the returned CloudSpaceFile entries;
 * callers should expect null when the response omits the list.
 */
package com.videogo.http.bean.v3.cloudspace;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cloudspace.CloudSpaceFile;

import java.util.List;

public class CloudSpaceFileListResp extends BaseRespV3 {

    public List<CloudSpaceFile> files;
}
