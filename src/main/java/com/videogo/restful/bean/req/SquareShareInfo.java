/*
 * Bean describing a share posted to the square: device serial, channel, camera id, title,
 * description, type, cover, location, sound and stream settings, validate code and timer settings.
 * The Parceler BEAN annotation makes the generated SquareShareInfo$$Parcelable read each property
 * through its getter and write it back through its setter. Adding, removing or renaming an
 * accessor therefore changes what is parceled, and the wrapper's write and read orders must then
 * be updated together. The accessors here store and return values unchanged, with no checks or
 * conversions.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

import org.parceler.Parcel;

@Parcel(Parcel.Serialization.BEAN)
public class SquareShareInfo extends BaseInfo {


    /**
     * An int here, while ReportSquareInfo and SquareFavoriteInfo hold their squareId as a String.
     */
    public int squareId;
    public String address;                 // 分享地址
    public int timerEnabled;               // 是否定时0:否 1:是
    public String timerStart;              // 开启时间 HH:mm
    public int channelNo;                  // 通道号
    /**
     * channel and channelNo are separate ints, and the wrapper writes and reads each on its own,
     * so setting one never changes the other.
     */
    public int channel;
    public int isOpenSound;               // 是否开启声音传输(0:关闭 1:开启)
    /**
     * A boolean, which the wrapper parcels as 1 for true and 0 for false.
     */
    public boolean nowFlag;                // 是否立刻开启(0:关闭，1:开启)
    /**
     * latitude and longitude are boxed Doubles so they can be null. The wrapper writes a marker
     * before each one so that null survives the round trip.
     */
    public Double latitude;                // 纬度
    public String validateCode;            // 设备验证码
    public Double longitude;               // 经度
    /**
     * The millisecond length is kept as a String, and nothing here parses it into a number.
     */
    public String shareLength;             // 分享时长（毫秒）
    public String description;             // 信息描述
    public int type;                       // 信息类型（0为抓拍,1为视频)
    public String title;                   // 信息标题
    /**
     * Has no documented values and is 0 until setStreamType is called.
     */
    public int streamType;
    public String deviceSerial;            // mq设备id
    public String coverUrl;                // 图片url
    /**
     * timerEnd and timerPeriod are plain Strings, and the date formats in their comments are not
     * checked here.
     */
    public String timerEnd;                // 日期，为timerType是1时，需要指定  yyyy-MM-dd HH:mm
    public String timerPeriod;             // 日期区间，为timerType是2时，需要指定  yyyy-MM-dd HH:mm;yyyy-MM-dd HH:mm

    /**
     * cameraId and tag have no comments. Both are plain Strings that are stored and parceled as
     * given.
     */
    public String cameraId;
    public String startTime;               // 操作时间 yyyy-MM-dd HH:mm:ss
    public String tag;

    /**
     * 获取分享地址
     */
    public String getAddress() {
        return address;
    }


    public String getCameraId() {
        return cameraId;
    }

    /**
     * 获取通道号
     */
    public int getChannel() {
        return channel;
    }


    /**
     * 获取通道号
     */
    public int getChannelNo() {
        return channelNo;
    }


    /**
     * 获取图片地址
     */
    public String getCoverUrl() {
        return coverUrl;
    }

    /**
     * 获取描述
     */
    public String getDescription() {
        return description;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public int getIsOpenSound() {
        return isOpenSound;
    }

    /**
     * 获取纬度
     */
    public Double getLatitude() {
        return latitude;
    }


    /**
     * 获取经度
     */
    public Double getLongitude() {
        return longitude;
    }


    /**
     * 获取分享时长（毫秒）
     */
    public String getShareLength() {
        return shareLength;
    }

    public int getSquareId() {
        return squareId;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getStreamType() {
        return streamType;
    }

    public String getTag() {
        return tag;
    }

    /**
     * 获取是否定时0:否 1:是
     */
    public int getTimerEnabled() {
        return timerEnabled;
    }


    public String getTimerEnd() {
        return timerEnd;
    }


    public String getTimerPeriod() {
        return timerPeriod;
    }


    /**
     * 获取开启时间 HH:mm
     */
    public String getTimerStart() {
        return timerStart;
    }


    /**
     * 获取信息标题
     */
    public String getTitle() {
        return title;
    }


    /**
     * 获取信息类型（0为抓拍,1为视频)
     */
    public int getType() {
        return type;
    }


    /**
     * 获取设备验证码
     */
    public String getValidateCode() {
        return validateCode;
    }


    /**
     * 获取是否立刻开启(0:关闭，1:开启)
     */
    public boolean isNowFlag() {
        return nowFlag;
    }


    /**
     * 设置分享地址
     */
    public void setAddress(String address) {
        this.address = address;
    }


    public void setCameraId(String cameraId) {
        this.cameraId = cameraId;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }


    /**
     * 设置通道号
     */
    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }


    /**
     * 设置图片地址
     */
    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }


    /**
     * 设置描述
     */
    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    /**
     * 设置是否开启声音传输(0:关闭 1:开启)
     */
    public void setIsOpenSound(int isOpenSound) {
        this.isOpenSound = isOpenSound;
    }


    /**
     * 设置纬度
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }


    /**
     * 设置经度
     */
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Takes a boolean, and the wrapper passes true only when the parcel holds 1.
     */
    public void setNowFlag(boolean nowFlag) {
        this.nowFlag = nowFlag;
    }


    /**
     * 设置分享时长（毫秒）
     */
    public void setShareLength(String shareLength) {
        this.shareLength = shareLength;
    }

    /**
     * Takes an int, matching the int the wrapper reads and writes at the front of the property
     * list.
     */
    public void setSquareId(int squareId) {
        this.squareId = squareId;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 设置是否定时0:否 1:是
     */
    public void setTimerEnabled(int timerEnabled) {
        this.timerEnabled = timerEnabled;
    }


    public void setTimerEnd(String timerEnd) {
        this.timerEnd = timerEnd;
    }


    public void setTimerPeriod(String timerPeriod) {
        this.timerPeriod = timerPeriod;
    }


    /**
     * 设置开启时间 HH:mm
     */
    public void setTimerStart(String timerStart) {
        this.timerStart = timerStart;
    }


    /**
     * 设置信息标题
     */
    public void setTitle(String title) {
        this.title = title;
    }


    /**
     * 设置信息类型（0为抓拍,1为视频)
     */
    public void setType(int type) {
        this.type = type;
    }


    /**
     * 设置设备验证码
     */
    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }

}
