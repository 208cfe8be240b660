/*
 * Accessors for a camera share record, holding counts and limits as ints, an owner flag as a
 * boolean and a share window as two long times.
 */
package io.realm;

/**
 * Realm routes reads and writes of each persisted field of the model through these accessor pairs.
 */
public interface com_videogo_model_v3_device_CameraShareInfoRealmProxyInterface {
    public int realmGet$channelNo();
    public String realmGet$ciphertext();
    public String realmGet$deviceSerial();
    public String realmGet$key();
    public int realmGet$limitCount();
    public boolean realmGet$owner();
    public int realmGet$serviceCount();
    public int realmGet$shareFriendCount();
    public int realmGet$shareFriendLimit();
    /**
     * The window is two independent longs, and nothing in this interface requires the begin value
     * to be no greater than the end value, so callers that set them must keep that order.
     */
    public long realmGet$weixinShareBeginTime();
    public long realmGet$weixinShareEndTime();
    public void realmSet$channelNo(int value);
    public void realmSet$ciphertext(String value);
    public void realmSet$deviceSerial(String value);
    public void realmSet$key(String value);
    public void realmSet$limitCount(int value);
    public void realmSet$owner(boolean value);
    public void realmSet$serviceCount(int value);
    public void realmSet$shareFriendCount(int value);
    public void realmSet$shareFriendLimit(int value);
    public void realmSet$weixinShareBeginTime(long value);
    public void realmSet$weixinShareEndTime(long value);
}
