/*
 * Builds parameters for fetching a camera's preset list. buidParams takes a BaseCameraInfo and
 * sends its channel number and its device serial, the serial under the key "subSerial".
 */
package com.videogo.restful.model.devicemgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.BaseCameraInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 获取设备的预制点列表接口请求
 * 
 */
public class DevicePresetListGetReq extends BaseRequest {

    /**
     * 请求url
     */
    public static final String URL = "/api/device/preset/list";
    
    public static final String SUBSERIAL = "subSerial";
    public static final String CHANNELNO = "channelNo";

    @Override
    public List<NameValuePair> buidParams(BaseInfo info) {
        addPublicParams(info);
        BaseCameraInfo deviceInfo = null;
        if (info instanceof BaseCameraInfo) {
            deviceInfo = (BaseCameraInfo) info;
        } else {
            // Any other BaseInfo type returns null after the public params have already been
            // added.
            return null;
        }

        // String.valueOf renders the channel as text, e.g. 1 becomes "1".
        nvps.add(new NameValuePair(CHANNELNO, String.valueOf(deviceInfo.getChannelNo())));
        nvps.add(new NameValuePair(SUBSERIAL, deviceInfo.getDeviceSerial()));

        return nvps;
    }

}
