/*
 * Builds the parameters for the set video level call. buidParams appends device serial, camera id,
 * channel number and video level from a SetVideoLevel to the inherited nvps list, and returns null
 * for any other BaseInfo.
 */
package com.videogo.restful.model.cameramgr;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.SetVideoLevel;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

public class SetVideoLevelReq extends BaseRequest {
	public SetVideoLevel setVideoLevel;
	
	public static final String URL = "/api/camera/setVideoLevel";
	public static final String DEVICESERIAL = "deviceSerialNo";
	public static final String CHANNELNO = "channelNo";
	public static final String CAMERAID = "cameraId";
	public static final String VIDEOLEVEL = "videoLevel";
	@Override
	public List<NameValuePair> buidParams(BaseInfo baseInfo) {
		addPublicParams(baseInfo);
		if (baseInfo instanceof SetVideoLevel) {
			setVideoLevel = (SetVideoLevel)baseInfo;
			nvps.add(new NameValuePair(DEVICESERIAL, setVideoLevel.getDeviceSerial()));
			nvps.add(new NameValuePair(CAMERAID, setVideoLevel.getCameraID()));
            // The numeric fields go through String.valueOf, so channel 1 is sent as the text 1.
            // The pairs are added in the order serial, camera id, channel, level.
            nvps.add(new NameValuePair(CHANNELNO, String.valueOf(setVideoLevel.getChannelNo())));
            nvps.add(new NameValuePair(VIDEOLEVEL, String.valueOf(setVideoLevel.getVideoLevel())));
		}
		else {
			return null;
		}
		return nvps;
	}

}
