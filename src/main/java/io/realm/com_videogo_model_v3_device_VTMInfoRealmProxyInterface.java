/*
 * Accessors for a VTMInfo record, the object the camera record links to through vtmInfo, which in
 * turn links to a PublicKeyInfo object.
 */
package io.realm;

import com.videogo.model.v3.device.PublicKeyInfo;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_videogo_model_v3_device_VTMInfoRealmProxyInterface {
    public String realmGet$cameraId();
    public String realmGet$domain();
    public String realmGet$externalIp();
    public int realmGet$forceStreamType();
    public String realmGet$internalIp();
    /**
     * isBackup is an int, like forceStreamType above, so both are read by numeric comparison
     * rather than as booleans.
     */
    public int realmGet$isBackup();
    public String realmGet$memo();
    public int realmGet$port();
    /**
     * publicKey is a link to another object rather than a value, and a null return means no object
     * is linked.
     */
    public PublicKeyInfo realmGet$publicKey();
    /**
     * refreshTime is a long, matching the long times of the camera record.
     */
    public long realmGet$refreshTime();
    public String realmGet$url();
    public void realmSet$cameraId(String value);
    public void realmSet$domain(String value);
    public void realmSet$externalIp(String value);
    public void realmSet$forceStreamType(int value);
    public void realmSet$internalIp(String value);
    public void realmSet$isBackup(int value);
    public void realmSet$memo(String value);
    public void realmSet$port(int value);
    public void realmSet$publicKey(PublicKeyInfo value);
    public void realmSet$refreshTime(long value);
    public void realmSet$url(String value);
}
