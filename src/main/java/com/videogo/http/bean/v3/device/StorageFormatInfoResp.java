package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Reply of the storage format query.
 */
public class StorageFormatInfoResp extends BaseRespV3 {
}
