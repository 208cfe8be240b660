/*
 * Declares the Realm accessor pairs for an ip string and an int port.
 */
package io.realm;

public interface com_dorrelix_device_model_EZIoTP2PServerInfoRealmProxyInterface {
    public String realmGet$ip();
    public int realmGet$port();
    public void realmSet$ip(String value);
    public void realmSet$port(int value);
}
