/*
 * Declares the Realm accessor pairs for a data string, a long expireTime and two int fields.
 */
package io.realm;

public interface com_videogo_model_v3_device_P2PSecretRealmProxyInterface {
    public String realmGet$data();
    public long realmGet$expireTime();
    /**
     * saltIndex and version are both int; only expireTime is long.
     */
    public int realmGet$saltIndex();
    public int realmGet$version();
    public void realmSet$data(String value);
    public void realmSet$expireTime(long value);
    public void realmSet$saltIndex(int value);
    public void realmSet$version(int value);
}
