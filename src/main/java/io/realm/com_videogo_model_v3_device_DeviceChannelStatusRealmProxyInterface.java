/*
 * Declares accessor pairs for a per-channel status record, keyed by device serial and channel
 * number.
 */
package io.realm;

import com.videogo.model.v3.device.ChannelStatus;

public interface com_videogo_model_v3_device_DeviceChannelStatusRealmProxyInterface {
    public int realmGet$channelNo();
    public void realmSet$channelNo(int value);
    /**
     * status is a RealmList, so one channel record links to many ChannelStatus objects instead of
     * holding a single value.
     */
    public RealmList<ChannelStatus> realmGet$status();
    public void realmSet$status(RealmList<ChannelStatus> value);
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
}
