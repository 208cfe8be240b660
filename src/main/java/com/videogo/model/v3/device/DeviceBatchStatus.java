package com.videogo.model.v3.device;

import java.util.List;

/**
 * Status of one device in a batch status poll: its serial and the status of each channel.
 */
public class DeviceBatchStatus {

    public String deviceSerial;

    /**
     * Channel statuses; their device serial is filled in from deviceSerial after the poll.
     */
    public List<DeviceChannelStatus> channelNos;
}
