/*
 * Declares the Realm accessor pairs for two int fields, key and limit.
 */
package io.realm;

public interface com_videogo_model_v3_configuration_UserGrayConfigInfoRealmProxyInterface {
    public int realmGet$key();
    public int realmGet$limit();
    public void realmSet$key(int value);
    public void realmSet$limit(int value);
}
