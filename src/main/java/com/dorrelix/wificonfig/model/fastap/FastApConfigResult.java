package com.dorrelix.wificonfig.model.fastap;

/**
 * Result of sending the Wi-Fi settings to the device: its status code and description.
 */
public class FastApConfigResult {
    private int status;
    private String desc;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
