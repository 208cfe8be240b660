/*
 * Realm model for a P2P configuration entry keyed by an int primary key, which allows one row per
 * key value. It holds a ticket string, a linked P2PSecret object and two long times, expireTime
 * and refreshTime. It has only a no-argument constructor and setters without checks, so fields
 * stay null or 0 until set.
 */
package com.dorrelix.common.model.configuration;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class P2PConfigInfo implements RealmModel {

    @PrimaryKey
    private int key;

    private String ticket;
    private P2PSecret secret;
    private long expireTime;
    private long refreshTime;

    public P2PConfigInfo() {

    }

    public long getExpireTime() {
        return expireTime;
    }

    public int getKey() {
        return key;
    }

    public long getRefreshTime() {
        return refreshTime;
    }

    public P2PSecret getSecret() {
        return secret;
    }

    public String getTicket() {
        return ticket;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setRefreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    public void setSecret(P2PSecret secret) {
        this.secret = secret;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
