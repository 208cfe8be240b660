/*
 * Plain holder of session and user identifiers with public fields and matching getters and
 * setters; nothing is validated, and unset fields stay null.
 */
package com.videogo.user.http.model;

public class RegisterSessionInfo {
    /**
     * authType and userName are typed Object, so callers must check or cast whatever value was
     * stored before using it.
     */
    public Object authType;
    public String rfSessionId;
    public String sessionId;
    public String userId;
    public Object userName;

    public Object getAuthType() {
        return authType;
    }

    public String getRfSessionId() {
        return rfSessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUserId() {
        return userId;
    }

    public Object getUserName() {
        return userName;
    }

    public void setAuthType(Object authType) {
        this.authType = authType;
    }

    public void setRfSessionId(String rfSessionId) {
        this.rfSessionId = rfSessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(Object userName) {
        this.userName = userName;
    }
}
