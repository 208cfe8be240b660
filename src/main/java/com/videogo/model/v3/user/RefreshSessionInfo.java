package com.videogo.model.v3.user;

/**
 * Plain holder for a session id, its refresh id and a result code. Setters make no checks.
 */
public class RefreshSessionInfo {
    public String sessionId;
    public String refreshSessionId;
    public int code;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getRefreshSessionId() {
        return refreshSessionId;
    }

    public void setRefreshSessionId(String refreshSessionId) {
        this.refreshSessionId = refreshSessionId;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
