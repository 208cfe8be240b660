package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Reply of a record search.
 */
public class SearchRecordsResp extends BaseRespV3 {
}
