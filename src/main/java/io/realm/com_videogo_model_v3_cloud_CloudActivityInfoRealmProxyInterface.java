/*
 * Declares paired accessors for an activity record tied to a device by serial and channel number.
 * It holds activityType, openType and totalDay as ints, alongside a string cameraId.
 */
package io.realm;

public interface com_videogo_model_v3_cloud_CloudActivityInfoRealmProxyInterface {
    public int realmGet$activityType();
    public String realmGet$cameraId();
    public int realmGet$channelNo();
    public String realmGet$deviceSerial();
    public int realmGet$openType();
    public int realmGet$totalDay();
    public void realmSet$activityType(int value);
    public void realmSet$cameraId(String value);
    public void realmSet$channelNo(int value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$openType(int value);
    public void realmSet$totalDay(int value);
}
