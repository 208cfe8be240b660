/*
 * Declares the getter and setter pairs Realm uses to read and write a stored record's string
 * primaryKey and lid and its int index and key fields.
 */
package io.realm;

public interface com_videogo_log_flow_biz_BizKeyInfoRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$lid();
    public void realmSet$lid(String value);
    public int realmGet$index();
    public void realmSet$index(int value);
    public int realmGet$key();
    public void realmSet$key(int value);
}
