// Stand-in for the Telink OTA library's OtaSetting: the firmware to send.
package com.telink.ota.fundation;

public class OtaSetting {
    private byte[] firmwareData;

    public void setFirmwareData(byte[] firmwareData) {
        this.firmwareData = firmwareData;
    }

    public byte[] getFirmwareData() {
        return firmwareData;
    }
}
