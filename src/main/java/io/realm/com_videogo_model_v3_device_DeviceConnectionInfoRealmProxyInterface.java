/*
 * Declares accessor pairs for a device's network reachability record, mirroring local, NAT and WAN
 * addressing.
 */
package io.realm;

public interface com_videogo_model_v3_device_DeviceConnectionInfoRealmProxyInterface {
    /**
     * isUpnp is the only boolean field; the other flags and types here are ints or Strings.
     */
    public boolean realmGet$isUpnp();
    public void realmSet$isUpnp(boolean value);
    /**
     * Addresses are kept as Strings, while ports are ints with no range check at this layer.
     */
    public String realmGet$localIp();
    public void realmSet$localIp(String value);
    public int realmGet$localCmdPort();
    public void realmSet$localCmdPort(int value);
    public int realmGet$localStreamPort();
    public void realmSet$localStreamPort(int value);
    public int realmGet$localRtspPort();
    public void realmSet$localRtspPort(int value);
    /**
     * The NAT group repeats the local group's command, stream and RTSP ports, giving a second set
     * of endpoints.
     */
    public String realmGet$natIp();
    public void realmSet$natIp(String value);
    public int realmGet$natCmdPort();
    public void realmSet$natCmdPort(int value);
    public int realmGet$natStreamPort();
    public void realmSet$natStreamPort(int value);
    public int realmGet$natRtspPort();
    public void realmSet$natRtspPort(int value);
    public int realmGet$natType();
    public void realmSet$natType(int value);
    /**
     * wanIp has no matching port fields, unlike the local and NAT groups.
     */
    public String realmGet$wanIp();
    public void realmSet$wanIp(String value);
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
}
