package com.videogo.model.v3.airdetector;

import org.parceler.Parcel;

/**
 * The alarm threshold of one air detector value: lower and upper bound and whether it is on.
 */
@Parcel(Parcel.Serialization.FIELD)
public class AirDetectionThresholdInfo {

    public int min;
    public int max;
    public int enable;

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
