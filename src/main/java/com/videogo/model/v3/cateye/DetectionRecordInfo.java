/*
 * Holds one detection record: device and face details, a nested MemberData with member id,
 * nickname and detect time, and a total count. Parceler reads and writes its fields directly
 * through the DetectionRecordInfo$$Parcelable wrapper. That wrapper assigns the fields itself and
 * calls the no-argument constructor, so both must stay reachable from it. equals treats two
 * records as the same when their members' ids and detect times match, whatever the other fields
 * hold.
 */
package com.videogo.model.v3.cateye;

import android.text.TextUtils;

import org.parceler.Parcel;

/**
 * 检测记录
 * @ClassName DetectionRecordInfo
 */
@Parcel(Parcel.Serialization.FIELD)
public class DetectionRecordInfo {

    public String deviceSerial;
    public String faceToken;
    public String faceUrl;
    public String internetNickname;
    public String checkSum;
    public String avatar;
    public String requestBussId;
    public int memberType;

    /**
     * Defaults to 0 when the source gives no value; it is carried as a single int in the parcel.
     */
    public int crypt;

    /**
     * May be null; in that case equals compares by object identity only.
     */
    public MemberData memberData;
    /**
     * Parceled through FaceRect's own wrapper, sharing the record's identity map.
     */
    public FaceRect faceRect;

    /**
     * A plain int that defaults to 0 when not set; nothing here ties it to the other fields.
     */
    public int totalCount;


    @Parcel(Parcel.Serialization.FIELD)
    public static class MemberData{
        public String memberId;
        public String nickName;
        /**
         * Null when no time is known. equals compares it by value with Long.equals, since two
         * boxed Longs holding the same number can be different objects.
         */
        public Long detectTime;

        public String getMemberId() {
            return memberId;
        }

        public String getNickName() {
            return nickName;
        }

        public Long getDetectTime() {
            return detectTime;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setDetectTime(Long detectTime) {
            this.detectTime = detectTime;
        }
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getFaceToken() {
        return faceToken;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public String getInternetNickname() {
        return internetNickname;
    }

    public String getCheckSum() {
        return checkSum;
    }

    public int getCrypt() {
        return crypt;
    }

    public FaceRect getFaceRect() {
        return faceRect;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getMemberType() {
        return memberType;
    }

    public MemberData getMemberData() {
        return memberData;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setFaceToken(String faceToken) {
        this.faceToken = faceToken;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public void setInternetNickname(String internetNickname) {
        this.internetNickname = internetNickname;
    }

    public void setCheckSum(String checkSum) {
        this.checkSum = checkSum;
    }

    public void setCrypt(int crypt) {
        this.crypt = crypt;
    }

    public void setFaceRect(FaceRect faceRect) {
        this.faceRect = faceRect;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    public void setMemberData(MemberData memberData) {
        this.memberData = memberData;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getRequestBussId() {
        return requestBussId;
    }

    public void setRequestBussId(String requestBussId) {
        this.requestBussId = requestBussId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DetectionRecordInfo) {
            DetectionRecordInfo other = (DetectionRecordInfo) obj;

            // The member-based match needs memberData on both records; if either lacks it, the
            // comparison drops to Object.equals.
            if ((this.memberData != null) && (other != null) && (other.memberData != null)) {
                // TextUtils.equals in the check below accepts nulls, so two null member ids count
                // as a match.
                String id1 = this.memberData.memberId;
                String id2 = other.memberData.memberId;
                // Either detectTime may be absent; two absent values count as the same time.
                Long time1 = this.memberData.getDetectTime();
                Long time2 = other.memberData.getDetectTime();

                // same member detected at the same time
                if (TextUtils.equals(id1, id2) && (time1 == null ? time2 == null : time1.equals(time2)))
                    return true;
            }
        }
        // Reached when either record lacks memberData, or the id or time differ; Object.equals is
        // true only for the very same instance. Example: records with memberId "m1" and detectTime
        // 1000 match even if faceUrl differs, but "m1" at 1000 and "m1" at 2000 are equal only
        // when they are the same object.
        return super.equals(obj);
    }

}
