package io.realm;

import com.videogo.model.v3.device.P2PSecret;

/**
 * Declares accessors for P2P configuration: an int key, long expireTime and refreshTime, a string
 * ticket, and a P2PSecret object.
 */
public interface com_videogo_model_v3_configuration_P2PConfigInfoRealmProxyInterface {
    public long realmGet$expireTime();
    public int realmGet$key();
    public long realmGet$refreshTime();
    public P2PSecret realmGet$secret();
    public String realmGet$ticket();
    public void realmSet$expireTime(long value);
    public void realmSet$key(int value);
    public void realmSet$refreshTime(long value);
    /**
     * The secret is read and written as one whole P2PSecret object rather than as separate
     * primitive fields.
     */
    public void realmSet$secret(P2PSecret value);
    public void realmSet$ticket(String value);
}
