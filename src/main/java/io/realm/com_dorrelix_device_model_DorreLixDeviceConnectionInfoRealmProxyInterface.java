/*
 * Declares twelve persisted fields, each as a getter next to its setter: four strings for the
 * serial and three addresses, seven ints and one boolean. The RTSP, command and stream ports each
 * come as a local and nat pair, stored as plain ints with no range check at this level.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_dorrelix_device_model_DorreLixDeviceConnectionInfoRealmProxyInterface {
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public String realmGet$localIp();
    public void realmSet$localIp(String value);
    public String realmGet$natIp();
    public void realmSet$natIp(String value);
    public String realmGet$wanIp();
    public void realmSet$wanIp(String value);
    public int realmGet$localRtspPort();
    public void realmSet$localRtspPort(int value);
    public int realmGet$natRtspPort();
    public void realmSet$natRtspPort(int value);
    public int realmGet$localCmdPort();
    public void realmSet$localCmdPort(int value);
    public int realmGet$natCmdPort();
    public void realmSet$natCmdPort(int value);
    public int realmGet$localStreamPort();
    public void realmSet$localStreamPort(int value);
    public int realmGet$natStreamPort();
    public void realmSet$natStreamPort(int value);
    public int realmGet$natType();
    public void realmSet$natType(int value);
    /**
     * Realm names each accessor after its field, so this pair belongs to a field named isUpnp, not
     * upnp.
     */
    public boolean realmGet$isUpnp();
    public void realmSet$isUpnp(boolean value);
}
