/*
 * Plain holder for face-analysis data: string fields describing a face token, names, avatar, URL
 * and member id, plus a FaceRect and an int type. Parceler copies the fields directly, and the
 * plain getters and setters expose them.
 */
package com.videogo.alarm;

import com.videogo.model.v3.cateye.FaceRect;

import org.parceler.Parcel;

/**
 * 分析数据 猫眼
 */
@Parcel(Parcel.Serialization.FIELD)
public class AnalysisData {
    public String faceToken;
    public String blName;
    public String memberName;
    public String avatar;
    /**
     * Parcelled through FaceRect's own wrapper on the same identity map as this object.
     */
    public FaceRect faceRect;
    /**
     * A primitive int, so it is 0 until it is set.
     */
    public int type;
    public String memberNickName;
    public String url;
    public String memberId;

    public String getAvatar() {
        return avatar;
    }

    public String getBlName() {
        return blName;
    }

    public FaceRect getFaceRect() {
        return faceRect;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public String getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberNickName() {
        return memberNickName;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBlName(String blName) {
        this.blName = blName;
    }

    public void setFaceRect(FaceRect faceRect) {
        this.faceRect = faceRect;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public void setMemberNickName(String memberNickName) {
        this.memberNickName = memberNickName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
