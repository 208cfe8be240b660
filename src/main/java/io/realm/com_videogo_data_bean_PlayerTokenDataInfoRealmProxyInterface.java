/*
 * Declares the Realm accessor pairs for a token string and two long fields, expireTime and
 * updateTime.
 */
package io.realm;

public interface com_videogo_data_bean_PlayerTokenDataInfoRealmProxyInterface {
    public String realmGet$token();
    public void realmSet$token(String value);
    /**
     * Both time fields are long rather than int; each getter is placed next to its setter.
     */
    public long realmGet$expireTime();
    public void realmSet$expireTime(long value);
    public long realmGet$updateTime();
    public void realmSet$updateTime(long value);
}
