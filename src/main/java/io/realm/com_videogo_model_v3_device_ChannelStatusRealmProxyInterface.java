/*
 * Declares the Realm accessor pairs for two string fields, key and value.
 */
package io.realm;

public interface com_videogo_model_v3_device_ChannelStatusRealmProxyInterface {
    public String realmGet$key();
    public String realmGet$value();
    public void realmSet$key(String value);
    public void realmSet$value(String value);
}
