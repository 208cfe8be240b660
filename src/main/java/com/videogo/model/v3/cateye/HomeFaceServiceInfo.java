/*
 * A data holder for two int status values, a device picture URL and a list of FaceImageInfo
 * entries, with plain getters and setters.
 */
package com.videogo.model.v3.cateye;

import java.util.List;

/**
 * 人脸识别
 */
public class HomeFaceServiceInfo {

    public int faceServiceStatus;
    public int strangerDynamic;
    /**
     * The list is stored and returned by reference, so changes made through getStrangerFaceUrl
     * show up here. It is null until set.
     */
    public List<FaceImageInfo> strangerFaceUrl;// 陌生人头像列表
    public String devPicUrl;

    public String getDevPicUrl() {
        return devPicUrl;
    }

    public int getFaceServiceStatus() {
        return faceServiceStatus;
    }

    public int getStrangerDynamic() {
        return strangerDynamic;
    }

    public List<FaceImageInfo> getStrangerFaceUrl() {
        return strangerFaceUrl;
    }

    public void setDevPicUrl(String devPicUrl) {
        this.devPicUrl = devPicUrl;
    }

    public void setFaceServiceStatus(int faceServiceStatus) {
        this.faceServiceStatus = faceServiceStatus;
    }

    public void setStrangerDynamic(int strangerDynamic) {
        this.strangerDynamic = strangerDynamic;
    }

    public void setStrangerFaceUrl(List<FaceImageInfo> strangerFaceUrl) {
        this.strangerFaceUrl = strangerFaceUrl;
    }
}
