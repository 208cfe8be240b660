/*
 * Describes the request for the path held in URL, with featureCode and status each tagged by
 * HttpParam under a parameter name equal to the field name.
 */
package com.videogo.restful.bean.req.vod;

import com.videogo.restful.annotation.HttpParam;
import com.videogo.restful.bean.BaseInfo;

public class OpenTerminalReq extends BaseInfo {
    public static final String URL = "/api/user/terminal/enable";
    @HttpParam(name = "featureCode")
    public String featureCode;
    @HttpParam(name = "status")
    public String status;

    public String getFeatureCode() {
        return this.featureCode;
    }

    public String getStatus() {
        return this.status;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
