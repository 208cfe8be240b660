/*
 * Response type extending BaseRespV3 that carries one CloudWeeklyReports object in the field named
 * entry.
 */
package com.videogo.http.bean.v3.cloudspace;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cloudspace.CloudWeeklyReports;

public class CloudWeeklyReportsResp extends BaseRespV3 {
    public CloudWeeklyReports entry;
}
