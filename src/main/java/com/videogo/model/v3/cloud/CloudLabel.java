/*
 * Holds one cloud label's time, weight, video type and optional face data; Gson fills labelTimeStr
 * from the JSON key labelTime.
 */
package com.videogo.model.v3.cloud;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class CloudLabel {
    public long labelPointTime;
    @SerializedName("labelTime")
    public String labelTimeStr;
    public int labelWeight;
    public int videoType;
    public CloudFace faceInfo = null;

    @Nullable
    public CloudFace getFaceInfo() {
        return faceInfo;
    }

    /**
     * Returns the numeric labelPointTime, not the labelTimeStr string.
     */
    public long getLabelTime(){
        return labelPointTime;
    }

    public String getLabelTimeStr() {
        return labelTimeStr;
    }

    public int getLabelWeight() {
        return labelWeight;
    }

    public int getVideoType() { return videoType; }

    /**
     * Copies into a CloudFace this label owns, created on first use; the passed object itself is
     * not kept.
     */
    public void setFaceInfo(CloudFace faceInfo) {
        if (this.faceInfo == null) {
            this.faceInfo = new CloudFace();
        }
        this.faceInfo.copy(faceInfo);
    }

    public void setLabelTime(long labelTime){
        labelPointTime = labelTime;
    }
}
