/*
 * Builds the parameters for creating a camera share: the public parameters, then begin time, end
 * time, device serial, channel number and password from a CreateCameraShareInfo. The time window
 * is added before the device fields. A parameter of any other type yields null after the public
 * parameters have already been added.
 */
package com.videogo.restful.model.social;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.CreateCameraShareInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 创建分享
 */

public class CreateCameraShareReq extends BaseRequest{
    
    public static final String URL = "/api/social/camera/share/create";
    public static final String DEVICESN = "deviceSN";
    public static final String CHANNELNO = "channelNo";
    public static final String PASSWORD = "password";
    public static final String BEGINTIME = "beginTime";
    public static final String ENDTIME = "endTime";

    @Override
    public List<NameValuePair> buidParams(BaseInfo param) {
        addPublicParams(param);
        
        if (param instanceof CreateCameraShareInfo) {
            CreateCameraShareInfo createCameraShareInfo = (CreateCameraShareInfo) param;
            nvps.add(new NameValuePair(BEGINTIME, createCameraShareInfo.getBeginTime()));
            nvps.add(new NameValuePair(ENDTIME, createCameraShareInfo.getEndTime()));
            nvps.add(new NameValuePair(DEVICESN, createCameraShareInfo.getDeviceSN()));
            // The channel number is converted with String.valueOf, so channel 1 is sent as "1".
            nvps.add(new NameValuePair(CHANNELNO, String.valueOf(createCameraShareInfo.getChannelNo())));
            nvps.add(new NameValuePair(PASSWORD, createCameraShareInfo.getPassword()));

            return nvps;
        }
        return null;
    }
}
