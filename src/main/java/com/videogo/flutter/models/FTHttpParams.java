/*
 * Groups the eight header values a caller exchanges with Flutter into one serializable object.
 * Each value can be read or written either through its public field or through its getter and
 * setter. Both touch the same field, so the two styles can be mixed on one instance.
 */
package com.videogo.flutter.models;

import java.io.Serializable;

/**
 * Plain Serializable holder of request header values. All fields are public Strings, start null,
 * and are stored as given with no checks. OblatixFlutterPlugin.FlutterInitHandler.getHttpParams
 * returns it, so field names form part of what is exchanged.
 */
public class FTHttpParams implements Serializable {

    public String clientNo;
    public String sessionId;
    public String customno;
    public String clientVersion;
    public String featureCode;
    public String clientType;
    public String osVersion;
    public String netType;

    /**
     * Getters just return the stored field with no defaulting, so a reader sees exactly what the
     * last write left.
     */
    public String getClientNo() {
        return clientNo;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getCustomno() {
        return customno;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getFeatureCode() {
        return featureCode;
    }

    public String getClientType() {
        return clientType;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getNetType() {
        return netType;
    }

    /**
     * Setters return nothing, so an instance is filled one statement at a time; any header a
     * caller never sets is carried as null.
     */
    public void setClientNo(String clientNo) {
        this.clientNo = clientNo;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setCustomno(String customno) {
        this.customno = customno;
    }

    public void setClientVersion(String clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setFeatureCode(String featureCode) {
        this.featureCode = featureCode;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setNetType(String netType) {
        this.netType = netType;
    }
}
