/*
 * Parcel bean that holds one ResourceDetectorInfo, exposed through a getter and setter that its
 * Parcel wrapper uses.
 */
package com.videogo.model.v3.device;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class ResourceExtInfo {

    public ResourceDetectorInfo detectorInfo;

    public ResourceDetectorInfo getDetectorInfo() {
        return detectorInfo;
    }

    public void setDetectorInfo(ResourceDetectorInfo detectorInfo) {
        this.detectorInfo = detectorInfo;
    }
}
