/*
 * Mutable holder for an int code and two string ids, refreshSessionId and sessionId, with no
 * validation; code starts at 0 and the ids at null until set.
 */
package com.dorrelix.common.model;

public class RefreshSessionInfo {
    private int code;
    private String refreshSessionId;
    private String sessionId;


    public int getCode() {
        return this.code;
    }

    public String getRefreshSessionId() {
        return this.refreshSessionId;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setRefreshSessionId(String refreshSessionId) {
        this.refreshSessionId = refreshSessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
