/*
 * Holds device and client details, filled once by init from an Android context and shared through
 * one static instance whose public fields can also be read directly.
 */
package com.videogo.restful;

import android.content.Context;
import android.os.Build;

import com.videogo.util.CommonUtils;
import com.videogo.util.NetworkUtil;

public class RestfulBaseInfo {

	/**
	 * Created eagerly, so its fields stay null until init runs.
	 */
	public static RestfulBaseInfo restfulBaseInfo = new RestfulBaseInfo();

	/**
	 * Being static, this is skipped by BeanConverter.toMap, which would map the instance getters
	 * to keys such as osVersion and netType.
	 */
	public static RestfulBaseInfo getInstance() {
		return restfulBaseInfo;
	}

	public String mOsVersion;
	public String getOsVersion(){
		return mOsVersion;
	}

	public String mClientVersion;
	public String getClientVersion(){
		return mClientVersion;
	}

	public String mClientType;
	public String getClientType(){
		return mClientType;
	}

	public String mNetType;
	public String getNetType(){
		return mNetType;
	}

	/**
	 * The network type is the only field with a setter, so it can be replaced after init.
	 */
	public void setNetType(String netType){
		this.mNetType = netType;
	}

	public String mUmengChannel;
	public String getUmengChannel(){
		return mUmengChannel;
	}

	public String mClientName;
	public String getClientName(){
		return mClientName;
	}

	public void init(Context context, String token){
		mOsVersion = Build.VERSION.RELEASE;
		mClientVersion = CommonUtils.getVersionName(context);
		// Always the string "3", whatever the context.
		mClientType = String.valueOf(3);
		mNetType = NetworkUtil.getNetTypeName(context);
		mUmengChannel = CommonUtils.getMetaData(context, "UMENG_CHANNEL");
		mClientName = android.os.Build.MODEL;
	}
}
