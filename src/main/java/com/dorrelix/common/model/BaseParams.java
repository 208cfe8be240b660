/*
 * Mutable holder for an API domain, app id, refresh session id and session id, all plain strings
 * with no validation; each stays null until its setter is called.
 */
package com.dorrelix.common.model;

public class BaseParams {
    private String apiDomain;
    private String appId;
    private String rfSessionId;
    private String sessionId;

    public String getApiDomain() {
        return this.apiDomain;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getRfSessionId() {
        return this.rfSessionId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setApiDomain(String apiDomain) {
        this.apiDomain = apiDomain;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setRfSessionId(String rfSessionId) {
        this.rfSessionId = rfSessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
