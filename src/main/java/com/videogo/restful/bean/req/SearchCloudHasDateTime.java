/*
 * Request bean for asking which dates have cloud recordings for a device channel. It holds the
 * channel number, device serial, file type and search date. None of its fields has an HttpParam
 * annotation, and the getters and setters only copy values.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * 获取有云录像的日期 </br>
 */
public class SearchCloudHasDateTime extends BaseInfo {

    /** channelNo */
    public int channelNo;

    /** deviceSerial */
    public String deviceSerial;

    /** fileType */
    public int fileType;

    /** searchDate */
    public String searchDate;

    /**
     * 通道号
     * @return
     */
    public int getChannelNo() {
        // Returns 0 until set, because the field is a primitive int.
        return channelNo;
    }

    /**
     * 设备序列号（通道序列号）
     * @return
     */
    public String getDeviceSerial() {
        return deviceSerial;
    }

    /**
     * 获取某一日期有云录像的时间段
     * @return
     */
    public int getFileType() {
        return fileType;
    }

    /**
     * 搜索日期
     * @return
     */
    public String getSearchDate() {
        // The date is kept as a String, and no date format is parsed or checked here.
        return searchDate;
    }

    /**
     * 通道号
     */
    public void setChannelNo(int channelNo) {

        this.channelNo = channelNo;

    }

    /**
     * 设备序列号（通道序列号）
     */
    public void setDeviceSerial(String deviceSerial) {

        this.deviceSerial = deviceSerial;

    }

    /**
     * 获取某一日期有云录像的时间段
     */
    public void setFileType(int fileType) {

        this.fileType = fileType;

    }

    /**
     * 搜索日期
     */
    public void setSearchDate(String searchDate) {

        this.searchDate = searchDate;

    }

}
