/*
 * Plain data holder for one detected face: its picture location, its encryption mode, its
 * checksum, its face rectangle and the device it came from.
 */
package com.videogo.playbackcomponent.ui.detect;

import com.videogo.model.v3.cateye.FaceRect;

import org.parceler.Parcel;

/**
 * FIELD serialization lets DetectFace$$Parcelable read and write these public fields directly and
 * create the object through the no-argument constructor. Adding, renaming or removing a field
 * therefore has to be matched by that wrapper.
 */
@Parcel(Parcel.Serialization.FIELD)
public class DetectFace {

    public int crypt;
    public String deviceId;
    public String picUrl;
    public String checkSum;
    public FaceRect faceRect;

    public String getCheckSum() {
        return checkSum;
    }

    public int getCrypt() {
        return crypt;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public FaceRect getFaceRect() {
        return faceRect;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setCrypt(int crypt) {
        this.crypt = crypt;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setFaceRect(FaceRect faceRect) {
        this.faceRect = faceRect;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

}
