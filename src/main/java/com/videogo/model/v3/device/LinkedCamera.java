/*
 * Holds four string fields for a linked camera with bean getters and setters; the Parcel
 * annotation chooses bean serialization, so the Parcelable wrapper reads and writes through these
 * accessors rather than the fields.
 */
package com.videogo.model.v3.device;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class LinkedCamera {
    public String detectorSubSerial;
    public String devSubSerial;
    public String ptzPos;
    public String channel;

    public String getDetectorSubSerial() {
        return detectorSubSerial;
    }

    public void setDetectorSubSerial(String detectorSubSerial) {
        this.detectorSubSerial = detectorSubSerial;
    }

    public String getDevSubSerial() {
        return devSubSerial;
    }

    public void setDevSubSerial(String devSubSerial) {
        this.devSubSerial = devSubSerial;
    }

    public String getPtzPos() {
        return ptzPos;
    }

    public void setPtzPos(String ptzPos) {
        this.ptzPos = ptzPos;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
