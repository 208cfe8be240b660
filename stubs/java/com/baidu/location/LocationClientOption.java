// Stand-in for the Baidu location SDK's LocationClientOption.
package com.baidu.location;

/**
 * Settings are only stored; apart from openGps, which LocationClient logs, nothing reads them.
 */
public class LocationClientOption {

    public enum LocationMode {
        Hight_Accuracy,
        Battery_Saving,
        Device_Sensors
    }

    LocationMode locationMode = LocationMode.Hight_Accuracy;
    String coorType;
    boolean openGps;
    boolean needAddress;
    boolean needLocationDescribe;
    int scanSpan;

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    public void setCoorType(String type) {
        coorType = type;
    }

    public void setOpenGps(boolean open) {
        openGps = open;
    }

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationDescribe(boolean need) {
        needLocationDescribe = need;
    }

    public void setScanSpan(int millis) {
        scanSpan = millis;
    }
}
