/*
 * Plain request bean whose accessors store the values as given; how the data text is encoded is
 * left to the caller.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.bean.BaseInfo;

/**
 * File name and data of a new avatar.
 */
public class UpdateAvatar extends BaseInfo {
	public String fileName;
	public String data;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}
}
