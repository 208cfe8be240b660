/*
 * Declares accessor pairs through which Realm's proxy reads and writes a device channel's cloud
 * service record.
 */
package io.realm;

public interface com_videogo_model_v3_device_DeviceCloudInfoRealmProxyInterface {
    public String realmGet$cloudClickUrl();
    public void realmSet$cloudClickUrl(String value);
    public int realmGet$channelNo();
    public void realmSet$channelNo(int value);
    /**
     * status is a bare int, with no enum here to limit its range.
     */
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * totalDays and validDays are separate ints, and nothing at this layer requires validDays to
     * stay within totalDays.
     */
    public int realmGet$totalDays();
    public void realmSet$totalDays(int value);
    public int realmGet$validDays();
    public void realmSet$validDays(int value);
    public String realmGet$cameraId();
    public void realmSet$cameraId(String value);
    /**
     * The three logo fields and cloudClickUrl are plain Strings, stored as given without
     * validation.
     */
    public String realmGet$promotionLogo();
    public void realmSet$promotionLogo(String value);
    public String realmGet$expiredLogo();
    public void realmSet$expiredLogo(String value);
    public String realmGet$timerLogo();
    public void realmSet$timerLogo(String value);
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
}
