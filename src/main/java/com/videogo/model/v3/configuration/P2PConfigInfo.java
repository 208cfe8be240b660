/*
 * Realm model caching one P2P configuration entry under the int primary key named key, together
 * with refreshTime, expireTime, a ticket string and a P2PSecret. Each getter and setter forwards
 * to the realmGet$/realmSet$ pair that Realm's generated proxy overrides for managed objects, so
 * callers use the same methods on stored and detached instances. There is only a no-argument
 * constructor, so values are filled in afterwards through the setters.
 */
package com.videogo.model.v3.configuration;

import com.videogo.model.v3.device.P2PSecret;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_videogo_model_v3_configuration_P2PConfigInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * @desc P2P配置缓存
 */
@RealmClass
public class P2PConfigInfo implements RealmModel, com_videogo_model_v3_configuration_P2PConfigInfoRealmProxyInterface {
    @PrimaryKey
    public int key;
    public long refreshTime;
    public long expireTime;
    public String ticket;
    public P2PSecret secret;

    /**
     * The proxy check attaches a Realm-generated subclass's object context at construction and has
     * no effect on a plain instance.
     */
    public P2PConfigInfo() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public long getExpireTime() {
        return realmGet$expireTime();
    }

    public int getKey() {
        return realmGet$key();
    }

    public long getRefreshTime() {
        return realmGet$refreshTime();
    }

    /**
     * Returns the P2PSecret object exactly as realmGet$secret yields it; no copy is made here.
     */
    public P2PSecret getSecret() {
        return realmGet$secret();
    }

    public String getTicket() {
        return realmGet$ticket();
    }

    public void setExpireTime(long expireTime) {
        realmSet$expireTime(expireTime);
    }

    public void setKey(int key) {
        realmSet$key(key);
    }

    public void setRefreshTime(long refreshTime) {
        realmSet$refreshTime(refreshTime);
    }

    public void setSecret(P2PSecret secret) {
        realmSet$secret(secret);
    }

    public void setTicket(String ticket) {
        realmSet$ticket(ticket);
    }

    @Override
    public long realmGet$expireTime() {
        return expireTime;
    }

    @Override
    public int realmGet$key() {
        return key;
    }

    @Override
    public long realmGet$refreshTime() {
        return refreshTime;
    }

    @Override
    public P2PSecret realmGet$secret() {
        return secret;
    }

    @Override
    public String realmGet$ticket() {
        return ticket;
    }

    @Override
    public void realmSet$expireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    @Override
    public void realmSet$key(int key) {
        this.key = key;
    }

    @Override
    public void realmSet$refreshTime(long refreshTime) {
        this.refreshTime = refreshTime;
    }

    @Override
    public void realmSet$secret(P2PSecret secret) {
        this.secret = secret;
    }

    @Override
    public void realmSet$ticket(String ticket) {
        this.ticket = ticket;
    }
}
