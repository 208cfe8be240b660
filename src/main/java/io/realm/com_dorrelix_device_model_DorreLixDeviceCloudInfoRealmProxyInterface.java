/*
 * Declares ten persisted fields as getter and setter pairs: six strings and four primitive ints.
 * The model class implements this interface, and Realm's generated proxy overrides the methods so
 * that a managed object reads and writes its database row.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_dorrelix_device_model_DorreLixDeviceCloudInfoRealmProxyInterface {
    public String realmGet$cameraId();
    public int realmGet$channelNo();
    public String realmGet$cloudClickUrl();
    public String realmGet$deviceSerial();
    public String realmGet$expiredLogo();
    public String realmGet$promotionLogo();
    /**
     * status, channelNo, totalDays and validDays are primitive ints, so they can never be null and
     * a new object holds 0.
     */
    public int realmGet$status();
    public String realmGet$timerLogo();
    public int realmGet$totalDays();
    public int realmGet$validDays();
    public void realmSet$cameraId(String value);
    public void realmSet$channelNo(int value);
    public void realmSet$cloudClickUrl(String value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$expiredLogo(String value);
    public void realmSet$promotionLogo(String value);
    public void realmSet$status(int value);
    public void realmSet$timerLogo(String value);
    public void realmSet$totalDays(int value);
    public void realmSet$validDays(int value);
}
