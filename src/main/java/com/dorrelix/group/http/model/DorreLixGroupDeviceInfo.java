/*
 * Device entry returned inside group lists, with online state, family, room, product key and
 * firmware details; the getter builds the picture URL from the API domain instead of returning the
 * stored devicePicUrl field.
 */
package com.dorrelix.group.http.model;

import com.videogo.util.LocalInfo;
import com.google.gson.annotations.SerializedName;

public class DorreLixGroupDeviceInfo {

    /**
     * 设备序列号
     */
    @SerializedName("devSerial")
    public String deviceSerial;

    /**
     * 设备名称
     */
    public String devName;

    /**
     * 是否在线
     */
    public boolean online;

    /**
     * 家庭id
     */
    public long familyId;

    /**
     * 家庭名
     */
    public String familyName;

    /**
     * 房间id
     */
    public long roomId;

    /**
     * 房间名称
     */
    public String roomName;

    /**
     * 产品id
     */
    public String pkey;

    /**
     * 固件版本
     */
    public String version;

    /**
     * 设备图片
     */
    public String devicePicUrl;

    /**
     * 获取设备图片
     *
     * @return 设备图片
     */
    public String getDevicePicUrl() {
        // Example: pkey A1 and version 2 give the API domain followed by
        // /v3/otap/product/pic/A1?version=2.
        return LocalInfo.getInstance().getApiDomain() + "/v3/otap/product/pic/" + pkey + "?version=" + version;
    }
}
