/*
 * Holds one router's radio details (bandwidth, channel, signal strength, power level and Wi-Fi
 * type), mapped from server keys by the Serializable annotations. Its accessors pass values
 * through unchanged.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

@Serializable
public class Router {

    /**
     * bandwidth is a string while the other values are ints, so it is stored as sent with no
     * numeric parsing. No range is enforced on the channel or level values.
     */
    @Serializable(name = "bandwidth")
    public String bandwidth;
    @Serializable(name = "channel")
    public int channel;
    @Serializable(name = "signalStrength")
    public int signalStrength;
    @Serializable(name = "powerLevel")
    public int powerLevel;
    @Serializable(name = "wifiType")
    public int wifiType;

    public Router() {
    }

    public String getBandwidth() {
        return bandwidth;
    }

    public int getChannel() {
        return channel;
    }

    public int getPowerLevel() {
        return powerLevel;
    }

    public int getSignalStrength() {
        return signalStrength;
    }

    public int getWifiType() {
        return wifiType;
    }

    public void setBandwidth(String bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setPowerLevel(int powerLevel) {
        this.powerLevel = powerLevel;
    }

    public void setSignalStrength(int signalStrength) {
        this.signalStrength = signalStrength;
    }

    public void setWifiType(int wifiType) {
        this.wifiType = wifiType;
    }
}
