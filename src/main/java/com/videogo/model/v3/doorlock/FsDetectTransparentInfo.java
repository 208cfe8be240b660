package com.videogo.model.v3.doorlock;

import org.parceler.Parcel;

/**
 * A detection result passed through from the door lock: the object and its analysis.
 */
@Parcel(Parcel.Serialization.FIELD)
public class FsDetectTransparentInfo {

    public String objectName;
    public String analysisResult;
}
