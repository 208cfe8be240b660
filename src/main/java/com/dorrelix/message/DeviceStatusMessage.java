/*
 * Holds one device status message, with every field kept as a string.
 */
package com.dorrelix.message;

public class DeviceStatusMessage {

    public String deviceSerial;

    public String channelNo;

    public String msgTime;

    public String sunType;
}
