/*
 * Describes one visitor event: face token and picture URL, sub-device serial, a face rectangle,
 * the member type with its nested MemberData record, and crypt and checkSum values. Parceler
 * handles it field by field, and each field has a matching slot in DynamicInfo$$Parcelable, where
 * the setters here rebuild the object on read. MemberData is its own parcel type with a separate
 * wrapper and identity, so one instance can be shared by reference within a single write.
 */
package com.videogo.alarm;

import com.videogo.model.v3.cateye.FaceRect;

import org.parceler.Parcel;

/**
 * @ClassName DynamicInfo
 * @Description 访客动态数据
 */
@Parcel(Parcel.Serialization.FIELD)
public class DynamicInfo {
    public String faceToken;
    public String picUrl;
    public String subSerial;
    public int totalCount;
    /**
     * Parceled by FaceRect$$Parcelable with the collection shared with this record.
     */
    public FaceRect faceRect;
    public int memberType;
    /**
     * Written and read by DynamicInfo$MemberData$$Parcelable, nested in this record's parcel right
     * after memberType.
     */
    public MemberData memberData;
    public String internetNickname;
    public int crypt ;
    public String checkSum ;
    public String requestBussId ;

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getSubSerial() {
        return subSerial;
    }

    public void setSubSerial(String subSerial) {
        this.subSerial = subSerial;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setFaceRect(FaceRect faceRect) {
        this.faceRect = faceRect;
    }

    public FaceRect getFaceRect() {
        return faceRect;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberData(MemberData memberData) {
        this.memberData = memberData;
    }

    public MemberData getMemberData() {
        return memberData;
    }

    public void setInternetNickname(String internetNickname) {
        this.internetNickname = internetNickname;
    }

    public String getInternetNickname() {
        return internetNickname;
    }

    public int getCrypt() {
        return crypt;
    }

    public void setCrypt(int crypt) {
        this.crypt = crypt;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public String getRequestBussId() {
        return requestBussId;
    }

    public void setRequestBussId(String requestBussId) {
        this.requestBussId = requestBussId;
    }

    @Parcel(Parcel.Serialization.FIELD)
    public static class MemberData{
        public String nickName;
        public long detectTime;
        public String memberId;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setDetectTime(long detectTime) {
            this.detectTime = detectTime;
        }

        public long getDetectTime() {
            return detectTime;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }
    }

}
