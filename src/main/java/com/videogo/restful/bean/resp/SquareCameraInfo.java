/*
 * Carries one camera entry as a flat set of public fields with plain getters and setters. Every
 * field except deleteTime and isCollected is tagged with a key name through the Serializable
 * annotation. The one derived value is getSquareRtspUrl. It joins the address, port, serial,
 * channel and stream fields into an RTSP-style string, then appends name=value pairs, including a
 * favorite id when one is present. The object also travels between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor move every field, the two unannotated ones
 * included, in one fixed order that both sides must keep.
 */
package com.videogo.restful.bean.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.videogo.restful.annotation.Serializable;

/**
 * Fields are public and also have accessors, so callers can reach them either way; no getter adds
 * logic except getSquareRtspUrl.
 */
public class SquareCameraInfo implements Parcelable {

    /**
     * getSquareRtspUrl appends this value as the squareid pair.
     */
    @Serializable(name = "id")
    public int id;
    @Serializable(name = "serial")
    public String serial;
    /**
     * The key is spelled subSerail, like the field. getSquareRtspUrl puts it both inside the RTSP
     * path and in the subserial pair, so a null here shows up as the text null in both places.
     */
    @Serializable(name = "subSerail")
    public String subSerail;
    @Serializable(name = "dasId")
    public String dasId;
    /**
     * Sent in the RTSP string under the name md5Serial.
     */
    @Serializable(name = "md5Serial")
    public String md5Serial;
    /**
     * Sent in the RTSP string under the name videoCoverUrl, not vodCoverUrl.
     */
    @Serializable(name = "vodCoverUrl")
    public String vodCoverUrl;
    /**
     * channelNo and streamType fill the two %d slots after the sub serial in the RTSP path, in
     * that order. With channelNo 1 and streamType 0 the segment reads S:1:0:1:0, where the
     * trailing 1:0 is fixed text in the format.
     */
    @Serializable(name = "channelNo")
    public int channelNo;
    @Serializable(name = "streamType")
    public int streamType;
    @Serializable(name = "type")
    public int type;
    @Serializable(name = "name")
    public String name;
    @Serializable(name = "vtduAddr")
    public String vtduAddr;
    @Serializable(name = "vtduPort")
    public int vtduPort;
    @Serializable(name = "hlsAddr")
    public String hlsAddr;
    @Serializable(name = "hlsPort")
    public int hlsPort;
    /**
     * Copied unchanged into the soundtype pair; getSquareRtspUrl reads the field directly, which
     * gives the same value as getIsOpenSound.
     */
    @Serializable(name = "isOpenSound")
    public int isOpenSound;
    /**
     * casIp and casPort fill the last two slots of the RTSP path, after the fixed 1:0.
     */
    @Serializable(name = "casIp")
    public String casIp;
    @Serializable(name = "casPort")
    public int casPort;
    @Serializable(name = "mobileRand")
    public int mobileRand;
    @Serializable(name = "maskIp")
    public String maskIp;
    @Serializable(name = "videoLevel")
    public int videoLevel;
    @Serializable(name = "status")
    public int status;
    @Serializable(name = "privacyStatus")
    public int privacyStatus;
    @Serializable(name = "netType")
    public int netType;
    @Serializable(name = "upnp")
    public int upnp;
    @Serializable(name = "version")
    public String version;
    @Serializable(name = "releaseVersion")
    public String releaseVersion;
    @Serializable(name = "deviceType")
    public String deviceType;
    @Serializable(name = "squareCategory")
    public String squareCategory;
    @Serializable(name = "userId")
    public String userId;

    @Serializable(name = "indexCode")
    public String indexCode;
    @Serializable(name = "category")
    public String category;


    @Serializable(name = "address")
    public String address;
    @Serializable(name = "description")
    public String description;
    @Serializable(name = "longitude")
    public String longitude;
    @Serializable(name = "latitude")
    public String latitude;
    @Serializable(name = "viewedCount")
    public int viewedCount;
    @Serializable(name = "likeCount")
    public int likeCount;
    @Serializable(name = "gmtCreate")
    public String gmtCreate;
    @Serializable(name = "gmtModified")
    public String gmtModified;
    /**
     * Sent unchanged as the cameraname pair; the separate name field is not used by
     * getSquareRtspUrl.
     */
    @Serializable(name = "cameraName")
    public String cameraName;
    @Serializable(name = "remarkCount")
    public int remarkCount;
    @Serializable(name = "avatarPath")
    public String avatarPath;

    @Serializable(name = "timerEnabled")
    public int timerEnabled;
    @Serializable(name = "timerPeriod")
    public String timerPeriod;
    @Serializable(name = "timerStart")
    public String timerStart;
    @Serializable(name = "timerEnd")
    public String timerEnd;
    /**
     * Optional nested favorite record. getSquareRtspUrl adds favoriteId only when this is non-null
     * and its id is non-empty. It is parceled with writeValue, so a null survives the round trip.
     */
    @Serializable(name = "favorites")
    public FavoriteVideoInfo favorites;
    @Serializable(name = "picCommentEnable")
    public int picCommentEnable;

    /**
     * Has no key annotation, so only setDeleteTime or a Parcel sets it; it is still written to and
     * read from the Parcel.
     */
    public String deleteTime;

    /**
     * Also unannotated. It is parceled as an int, 1 for true and 0 for false, and any non-zero int
     * reads back as true.
     */
    public boolean isCollected;

    /**
     * Leaves every int at 0 and every reference at null; the Parcel constructor below is the other
     * way to build an instance.
     */
    public SquareCameraInfo() {
    }

    public String getAddress() {
        return address;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public String getCameraName() {
        return cameraName;
    }

    public String getCasIp() {
        return casIp;
    }

    public int getCasPort() {
        return casPort;
    }

    public String getCategory() {
        return category;
    }

    public int getChannelNo() {
        return channelNo;
    }

    public String getDasId() {
        return dasId;
    }

    public String getDeleteTime() {
        return deleteTime;
    }

    public String getDescription() {
        return description;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public FavoriteVideoInfo getFavorites() {
        return favorites;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public String getGmtModified() {
        return gmtModified;
    }

    public String getHlsAddr() {
        return hlsAddr;
    }

    public int getHlsPort() {
        return hlsPort;
    }

    public int getId() {
        return id;
    }

    public String getIndexCode() {
        return indexCode;
    }

    public int getIsOpenSound() {
        return isOpenSound;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMaskIp() {
        return maskIp;
    }

    public String getMd5Serial() {
        return md5Serial;
    }

    public int getMobileRand() {
        return mobileRand;
    }

    public String getName() {
        return name;
    }

    public int getNetType() {
        return netType;
    }

    public int getPicCommentEnable() {
        return picCommentEnable;
    }

    public int getPrivacyStatus() {
        return privacyStatus;
    }

    public String getReleaseVersion() {
        return releaseVersion;
    }

    public int getRemarkCount() {
        return remarkCount;
    }

    public String getSerial() {
        return serial;
    }

    public String getSquareCategory() {
        return squareCategory;
    }

    public String getSquareRtspUrl() {
        //rtsp://{vtduIp}:{vtdu_rtspPort}/demo://{clientISS}:{cameralndex}:{clientType}:1:0:{clientService}:{service_rtspPort}
        String url = String.format("rtsp://%s:%d/demo://%s:%d:%d:1:0:%s:%d",
                getVtduAddr(), getVtduPort(),
                getSubSerail(),getChannelNo(), getStreamType(),
                getCasIp(), getCasPort());
        // The sub serial and channel already in the path are read again so they can be repeated as
        // pairs.
        String subSerail = getSubSerail();
        int channel = getChannelNo();
        int squareId = getId();
        // This local shadows the cameraName field; it holds the same value, taken from
        // getCameraName.
        String cameraName = getCameraName();
        int soundtype = isOpenSound;
        // The builder starts from the formatted path, so the first pair follows it with no other
        // separator.
        StringBuilder sb = new StringBuilder(url);
        sb.append("&subserial=");
        sb.append(subSerail);
        sb.append("&channelno=");
        sb.append(channel);
        sb.append("&squareid=");
        sb.append(squareId);
        sb.append("&soundtype=");
        sb.append(soundtype);
        sb.append("&cameraname=");
        sb.append(cameraName);
        sb.append("&md5Serial=");
        sb.append(getMd5Serial());
        sb.append("&videoCoverUrl=");
        sb.append(getVodCoverUrl());
        // 收藏的时候要加上收藏id
        if (null != favorites && !TextUtils.isEmpty(favorites.getFavoritesId())) {
            // TextUtils.isEmpty is true for both null and an empty string, so the pair is skipped
            // in either case; getFavoritesId is called once for the test and again for the value.
            sb.append("&favoriteId=");
            sb.append(favorites.getFavoritesId());
        }
        // Nothing is cached, so setter calls made afterwards change the next result.
        return sb.toString();
    }

    public int getStatus() {
        return status;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getSubSerail() {
        return subSerail;
    }

    public int getTimerEnabled() {
        return timerEnabled;
    }

    public String getTimerEnd() {
        return timerEnd;
    }

    public String getTimerPeriod() {
        return timerPeriod;
    }

    public String getTimerStart() {
        return timerStart;
    }

    public int getType() {
        return type;
    }

    public int getUpnp() {
        return upnp;
    }

    public String getUserId() {
        return userId;
    }

    public String getVersion() {
        return version;
    }

    public int getVideoLevel() {
        return videoLevel;
    }

    public int getViewedCount() {
        return viewedCount;
    }

    public String getVodCoverUrl() {
        return vodCoverUrl;
    }

    public String getVtduAddr() {
        return vtduAddr;
    }

    public int getVtduPort() {
        return vtduPort;
    }

    public boolean isCollected() {
        return isCollected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public void setCasIp(String casIp) {
        this.casIp = casIp;
    }

    public void setCasPort(int casPort) {
        this.casPort = casPort;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    /**
     * Sets the unannotated flag that isCollected reads; it only reaches other components through
     * the Parcel.
     */
    public void setCollected(boolean collected) {
        isCollected = collected;
    }

    public void setDasId(String dasId) {
        this.dasId = dasId;
    }

    public void setDeleteTime(String deleteTime) {
        this.deleteTime = deleteTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Replacing or clearing favorites changes whether the next getSquareRtspUrl call appends a
     * favoriteId.
     */
    public void setFavorites(FavoriteVideoInfo favorites) {
        this.favorites = favorites;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public void setGmtModified(String gmtModified) {
        this.gmtModified = gmtModified;
    }

    public void setHlsAddr(String hlsAddr) {
        this.hlsAddr = hlsAddr;
    }

    public void setHlsPort(int hlsPort) {
        this.hlsPort = hlsPort;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndexCode(String indexCode) {
        this.indexCode = indexCode;
    }

    public void setIsOpenSound(int isOpenSound) {
        this.isOpenSound = isOpenSound;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMaskIp(String maskIp) {
        this.maskIp = maskIp;
    }

    public void setMd5Serial(String md5Serial) {
        this.md5Serial = md5Serial;
    }

    public void setMobileRand(int mobileRand) {
        this.mobileRand = mobileRand;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetType(int netType) {
        this.netType = netType;
    }

    public void setPicCommentEnable(int picCommentEnable) {
        this.picCommentEnable = picCommentEnable;
    }

    public void setPrivacyStatus(int privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    public void setReleaseVersion(String releaseVersion) {
        this.releaseVersion = releaseVersion;
    }

    public void setRemarkCount(int remarkCount) {
        this.remarkCount = remarkCount;
    }

    public void setSerial(String serial) {
        this.serial = serial;
    }

    public void setSquareCategory(String squareCategory) {
        this.squareCategory = squareCategory;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setSubSerail(String subSerail) {
        this.subSerail = subSerail;
    }

    public void setTimerEnabled(int timerEnabled) {
        this.timerEnabled = timerEnabled;
    }

    public void setTimerEnd(String timerEnd) {
        this.timerEnd = timerEnd;
    }

    public void setTimerPeriod(String timerPeriod) {
        this.timerPeriod = timerPeriod;
    }

    public void setTimerStart(String timerStart) {
        this.timerStart = timerStart;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpnp(int upnp) {
        this.upnp = upnp;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVideoLevel(int videoLevel) {
        this.videoLevel = videoLevel;
    }

    public void setViewedCount(int viewedCount) {
        this.viewedCount = viewedCount;
    }

    public void setVodCoverUrl(String vodCoverUrl) {
        this.vodCoverUrl = vodCoverUrl;
    }

    public void setVtduAddr(String vtduAddr) {
        this.vtduAddr = vtduAddr;
    }

    public void setVtduPort(int vtduPort) {
        this.vtduPort = vtduPort;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel;
     * createFromParcel hands the Parcel to the Parcel constructor.
     */
    public static final Creator<SquareCameraInfo> CREATOR = new Creator<SquareCameraInfo>() {
        @Override
        public SquareCameraInfo createFromParcel(Parcel in) {
            return new SquareCameraInfo(in);
        }

        @Override
        public SquareCameraInfo[] newArray(int size) {
            // Returns an array of the requested size filled with nulls, as typed-array unparceling
            // expects.
            return new SquareCameraInfo[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names. Adding, removing or reordering a field on one side only shifts every later
     * read, for example an int being read where a string was written.
     */
    public SquareCameraInfo(Parcel in) {
        this.id = in.readInt();
        this.serial = in.readString();
        this.subSerail = in.readString();
        this.dasId = in.readString();
        this.md5Serial = in.readString();
        this.vodCoverUrl = in.readString();
        this.channelNo = in.readInt();
        this.streamType = in.readInt();
        this.type = in.readInt();
        this.name = in.readString();
        this.vtduAddr = in.readString();
        this.vtduPort = in.readInt();
        this.hlsAddr = in.readString();
        this.hlsPort = in.readInt();
        this.isOpenSound = in.readInt();
        this.casIp = in.readString();
        this.casPort = in.readInt();
        this.mobileRand = in.readInt();
        this.maskIp = in.readString();
        this.videoLevel = in.readInt();
        this.status = in.readInt();
        this.privacyStatus = in.readInt();
        this.netType = in.readInt();
        this.upnp = in.readInt();
        this.version = in.readString();
        this.releaseVersion = in.readString();
        this.deviceType = in.readString();
        this.squareCategory = in.readString();
        this.userId = in.readString();
        this.indexCode = in.readString();
        this.category = in.readString();
        this.address = in.readString();
        this.description = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.viewedCount = in.readInt();
        this.likeCount = in.readInt();
        this.gmtCreate = in.readString();
        this.gmtModified = in.readString();
        this.cameraName = in.readString();
        this.remarkCount = in.readInt();
        this.avatarPath = in.readString();
        this.timerEnabled = in.readInt();
        this.timerPeriod = in.readString();
        this.timerStart = in.readString();
        this.timerEnd = in.readString();
        // readValue needs a class loader that can find FavoriteVideoInfo; it returns null when
        // null was written.
        this.favorites = (FavoriteVideoInfo) in.readValue(FavoriteVideoInfo.class.getClassLoader());
        this.picCommentEnable = in.readInt();
        this.deleteTime = in.readString();
        // Any non-zero int becomes true, matching the 1 or 0 that writeToParcel stores.
        this.isCollected = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        // 0 states that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes every field, annotated or not, in the order the Parcel constructor reads them;
        // flags is not consulted.
        dest.writeInt(id);
        dest.writeString(serial);
        dest.writeString(subSerail);
        dest.writeString(dasId);
        dest.writeString(md5Serial);
        dest.writeString(vodCoverUrl);
        dest.writeInt(channelNo);
        dest.writeInt(streamType);
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(vtduAddr);
        dest.writeInt(vtduPort);
        dest.writeString(hlsAddr);
        dest.writeInt(hlsPort);
        dest.writeInt(isOpenSound);
        dest.writeString(casIp);
        dest.writeInt(casPort);
        dest.writeInt(mobileRand);
        dest.writeString(maskIp);
        dest.writeInt(videoLevel);
        dest.writeInt(status);
        dest.writeInt(privacyStatus);
        dest.writeInt(netType);
        dest.writeInt(upnp);
        dest.writeString(version);
        dest.writeString(releaseVersion);
        dest.writeString(deviceType);
        dest.writeString(squareCategory);
        dest.writeString(userId);
        dest.writeString(indexCode);
        dest.writeString(category);
        dest.writeString(address);
        dest.writeString(description);
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeInt(viewedCount);
        dest.writeInt(likeCount);
        dest.writeString(gmtCreate);
        dest.writeString(gmtModified);
        dest.writeString(cameraName);
        dest.writeInt(remarkCount);
        dest.writeString(avatarPath);
        dest.writeInt(timerEnabled);
        dest.writeString(timerPeriod);
        dest.writeString(timerStart);
        dest.writeString(timerEnd);
        // writeValue records a type marker before the content, which is why the reader must use
        // readValue rather than a typed read.
        dest.writeValue(favorites);
        dest.writeInt(picCommentEnable);
        dest.writeString(deleteTime);
        // The boolean is stored with writeInt, as 1 or 0.
        dest.writeInt(isCollected ? 1 : 0);
    }
}
