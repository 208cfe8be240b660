/*
 * Declares the Realm accessor pairs for three string fields: id, md5 and value.
 */
package io.realm;

public interface com_videogo_model_v3_device_ProductRNConfigRealmProxyInterface {
    public String realmGet$id();
    public String realmGet$md5();
    public String realmGet$value();
    public void realmSet$id(String value);
    public void realmSet$md5(String value);
    public void realmSet$value(String value);
}
