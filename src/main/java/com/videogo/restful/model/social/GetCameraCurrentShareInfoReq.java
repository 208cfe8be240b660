/*
 * Builds the parameters for fetching a camera's current share information: the public parameters,
 * then the device serial and channel number from a CameraShareInfo.
 */
package com.videogo.restful.model.social;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.CameraShareInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 获取摄像头分享信息
 *
 */
public class GetCameraCurrentShareInfoReq extends BaseRequest {

    public static final String URL = "/api/social/camera/share/get";
    public static final String DEVICESN = "deviceSN";
    public static final String CHANNELNO = "channelNo";

    @Override
    public List<NameValuePair> buidParams(BaseInfo param) {
        addPublicParams(param);
        // A parameter of another type yields null. The channel number is sent through
        // String.valueOf, so channel 2 becomes "2".
        if (param instanceof CameraShareInfo) {
            CameraShareInfo cameraShareInfo = (CameraShareInfo) param;
            nvps.add(new NameValuePair(DEVICESN, cameraShareInfo.getDeviceSN()));
            nvps.add(new NameValuePair(CHANNELNO, String.valueOf(cameraShareInfo.getChannelNo())));

            return nvps;
        }
        return null;
    }

}
