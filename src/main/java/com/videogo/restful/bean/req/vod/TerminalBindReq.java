/*
 * Describes the request for the path held in URL, carrying the cuName, feature code, phone number
 * and SMS code. Each field is tagged by HttpParam under its own name, and the plain getters and
 * setters store and return values unchanged.
 */
package com.videogo.restful.bean.req.vod;

import com.videogo.restful.annotation.HttpParam;
import com.videogo.restful.bean.BaseInfo;

public class TerminalBindReq extends BaseInfo {
    public static final String URL = "/api/user/terminal/bind";
    @HttpParam(name = "cuName")
    public String cuName;
    /**
     * featureCode uses the same HttpParam name here as in OpenTerminalReq.
     */
    @HttpParam(name = "featureCode")
    public String featureCode;
    @HttpParam(name = "phoneNumber")
    public String phoneNumber;
    @HttpParam(name = "smsCode")
    public String smsCode;

    public String getCuName() {
        return this.cuName;
    }

    public String getFeatureCode() {
        return this.featureCode;
    }

    public String getPhoneNumber() {
        return this.phoneNumber;
    }

    public String getSmsCode() {
        return this.smsCode;
    }

    public void setCuName(String cuName) {
        this.cuName = cuName;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
