/*
 * Builds parameters for the device upgrade-info call. buidParams takes a GetDevInfo and adds its
 * serial under "deviceSerialNo", but only if the serial is non-empty.
 */
package com.videogo.restful.model.devicemgr;

import android.text.TextUtils;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.GetDevInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * .获取程序升级信息
 *
 */
public class GetUpradeInfoReq extends BaseRequest {
	public static final String URL = "/api/device/upgrade/info/get";
    public static final String DEVICESERIAL = "deviceSerialNo";
    public GetDevInfo getDevInfo;
	@Override
	public List<NameValuePair> buidParams(BaseInfo info) {
		addPublicParams(info);
		if(info instanceof GetDevInfo){
			this.getDevInfo = (GetDevInfo)info;
		}else {
			// A different BaseInfo type returns nvps, not null.
			return nvps;
		}
		// TextUtils.isEmpty covers both null and "", so a blank serial leaves the parameter out.
		if (!TextUtils.isEmpty(getDevInfo.getDeviceSerial())) {
			nvps.add(new NameValuePair(DEVICESERIAL, getDevInfo.getDeviceSerial()));
		}
		return nvps;
	}
}
