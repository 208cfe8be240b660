/*
 * Base request bean whose constructor copies the session ID and client details from two singletons
 * into public fields, each tagged with a @HttpParam key. Every subclass constructor runs this one
 * first, so each subclass instance starts with these fields filled. After construction only the
 * session ID is looked up again, by getSessionId.
 */
package com.videogo.restful.bean;

import android.text.TextUtils;

import com.videogo.restful.RestfulBaseInfo;
import com.videogo.restful.VideoGoNetSDK;
import com.videogo.restful.annotation.HttpParam;

public class BaseInfo {
	@HttpParam(name = "sessionId")
	public String sessionId;

	@HttpParam(name = "netType")
	public String netType;

	@HttpParam(name = "clientType")
	public String clientType;

	@HttpParam(name = "osVersion")
	public String osVersion;

	@HttpParam(name = "clientVersion")
	public String clientVersion;

	@HttpParam(name = "clientNo")
	public String clientNo;

	@HttpParam(name = "clientName")
	public String clientName;

	public String getClientName() {
		return clientName;
	}

	/**
	 * Reads both singletons once, so later changes to network type or client details do not reach
	 * an object that already exists.
	 */
	public BaseInfo() {
		this.sessionId = VideoGoNetSDK.getInstance().getSessionID();

		RestfulBaseInfo bi = RestfulBaseInfo.getInstance();
		this.clientType = bi.getClientType();
		this.osVersion = bi.getOsVersion();
		this.clientVersion = bi.getClientVersion();
		this.netType = bi.getNetType();
		this.clientNo = bi.getUmengChannel();
		this.clientName = bi.getClientName();
	}

	public String getClientNo() {
		return clientNo;
	}

	public String getClientType() {
		return clientType;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public String getNetType() {
		return netType;
	}

	public String getOsVersion() {
		return osVersion;
	}

	public String getSessionId() {
		// TextUtils.isEmpty is true for both null and an empty string, so either case triggers a
		// fresh lookup, and the result is stored back in the field.
		if (TextUtils.isEmpty(sessionId)) {
			sessionId = VideoGoNetSDK.getInstance().getSessionID();
		}
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

}
