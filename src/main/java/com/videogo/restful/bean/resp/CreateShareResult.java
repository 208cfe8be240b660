/*
 * Holds the reply to creating a share, made of three plain Strings (server time, uuid and url)
 * with accessors. The fields carry no annotations and start as null.
 */
package com.videogo.restful.bean.resp;

public class CreateShareResult {

	public String serverTime;
	public String uuid;
	public String url;
	public CreateShareResult() {
		super();
	}

	public String getServerTime() {
		return serverTime;
	}

	public String getUrl() {
		return url;
	}

	public String getUuid() {
		return uuid;
	}

	public void setServerTime(String serverTime) {
		this.serverTime = serverTime;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	@Override
	public String toString() {
		// Concatenates all three fields, so a null field prints as the text null.
		return "CreateShareResult [serverTime=" + serverTime + ", uuid="
				+ uuid + ", url=" + url + "]";
	}
}
