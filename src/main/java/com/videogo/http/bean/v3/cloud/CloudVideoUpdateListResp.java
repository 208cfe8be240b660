/*
 * Version-3 response whose nested Videos object holds two CloudFile lists, deleteVideos and
 * videos, plus two integer fields, allDelType and deleteVideosHash.
 */
package com.videogo.http.bean.v3.cloud;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cloud.CloudFile;

import java.util.List;

public class CloudVideoUpdateListResp extends BaseRespV3 {
    public Videos videos;

    public static class Videos {
        public int allDelType;
        public int deleteVideosHash;
        public List<CloudFile> deleteVideos;
        public List<CloudFile> videos;
    }
}
