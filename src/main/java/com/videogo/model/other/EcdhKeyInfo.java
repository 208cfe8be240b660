/*
 * Mutable holder for an ECDH key pair, stored as raw byte arrays with separate length fields and a
 * refresh timestamp. Arrays start null and lengths start at 0. The getters and setters pass array
 * references through without copying and never check the lengths against the arrays, so callers
 * must keep them consistent.
 */
package com.videogo.model.other;

public class EcdhKeyInfo {
    public long lastRefreshTime = 0;
    public byte[] szPBKey;
    public byte[] szPRKey;
    public int iPBKeyLen = 0;
    public int iPRKeyLen = 0;

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    public byte[] getSzPBKey() {
        return szPBKey;
    }

    public byte[] getSzPRKey() {
        return szPRKey;
    }

    public int getiPBKeyLen() {
        return iPBKeyLen;
    }

    public int getiPRKeyLen() {
        return iPRKeyLen;
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    public void setSzPBKey(byte[] szPBKey) {
        this.szPBKey = szPBKey;
    }

    public void setSzPRKey(byte[] szPRKey) {
        this.szPRKey = szPRKey;
    }

    public void setiPBKeyLen(int iPBKeyLen) {
        this.iPBKeyLen = iPBKeyLen;
    }

    public void setiPRKeyLen(int iPRKeyLen) {
        this.iPRKeyLen = iPRKeyLen;
    }
}
