/*
 * Builds parameters for fetching a sub-device's upgrade package info. buidParams takes a
 * GetChildDevInfo and adds model, subSerial, firmwareCode and version, each one only when it is
 * non-empty.
 */
package com.videogo.restful.model.devicemgr;

import android.text.TextUtils;

import com.videogo.restful.NameValuePair;
import com.videogo.restful.bean.BaseInfo;
import com.videogo.restful.bean.req.GetChildDevInfo;
import com.videogo.restful.model.BaseRequest;

import java.util.List;

/**
 * .获取子设备程序升级信息
 *
 */
public class GetChildUpradeInfoReq extends BaseRequest {
	public static final String URL = "/upgrade/package/info/get";
	
    public static final String MODEL = "model";
    public static final String DEVICESERIAL = "subSerial";
    public static final String FIRMWARECODE = "firmwareCode";
    public static final String VERSION = "version";
    /**
     * The last GetChildDevInfo that was accepted; it is left as it was when the argument has
     * another type.
     */
    public GetChildDevInfo getDevInfo;
	@Override
	public List<NameValuePair> buidParams(BaseInfo info) {
		addPublicParams(info);
		if(info instanceof GetChildDevInfo){
			this.getDevInfo = (GetChildDevInfo)info;
		}else {
			// Unlike most requests here, a wrong argument type returns nvps rather than null.
			return nvps;
		}
		
		// TextUtils.isEmpty treats both null and "" as empty, so such fields are left out. For
		// example, with only model and version set, two parameters are added.
		if (!TextUtils.isEmpty(getDevInfo.getModel())) {
			nvps.add(new NameValuePair(MODEL, getDevInfo.getModel()));
		}
		if (!TextUtils.isEmpty(getDevInfo.getSubSerial())) {
			nvps.add(new NameValuePair(DEVICESERIAL, getDevInfo.getSubSerial()));
		}
		if (!TextUtils.isEmpty(getDevInfo.getFirmwareCode())) {
			nvps.add(new NameValuePair(FIRMWARECODE, getDevInfo.getFirmwareCode()));
		}
		if (!TextUtils.isEmpty(getDevInfo.getVersion())) {
			nvps.add(new NameValuePair(VERSION, getDevInfo.getVersion()));
		}
		
		return nvps;
	}
}
