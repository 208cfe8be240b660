/*
 * Builds the parameters for adding a like: the public parameters, then the device serial and
 * channel number of a BaseCameraInfo.
 */
package com.videogo.restful.model.social;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.BaseCameraInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * 添加喜欢
 *
 */
public class AddSquareLikeReq extends BaseRequest {

    public static final String URL = "/api/square/addLike";
    public static final String DEVICE_SERIAL = "deviceSerial";
    public static final String CHANNEL_NO = "channelNo";

    @Override
    public List<NameValuePair> buidParams(BaseInfo param) {
        addPublicParams(param);
        // This cast has no type check, so param must be a BaseCameraInfo. Any other type throws
        // ClassCastException after addPublicParams has already run.
        BaseCameraInfo baseCameraInfo = (BaseCameraInfo)param;
        nvps.add(new NameValuePair(DEVICE_SERIAL, baseCameraInfo.getDeviceSerial()));
        nvps.add(new NameValuePair(CHANNEL_NO, String.valueOf(baseCameraInfo.getChannelNo())));
        
        return nvps;
    }

}
