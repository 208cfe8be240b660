/*
 * Describes one firmware version offered for a device model: url and md5 for the new version and
 * for an interim version, version names, size, description and a gray flag, each mapped from a
 * response key by the Serializable annotation. Two fields have no annotation and are changed only
 * through their setters or direct writes: supportYsUpgrade starts at 1 and hasVersion starts at
 * false. getSize and isHttp derive their results instead of returning the raw fields.
 */
package com.videogo.restful.bean.resp;

import android.text.TextUtils;

import com.videogo.restful.annotation.Serializable;

/**
 * 功能描述  版本信息
 */
@Serializable
public class VersionItem {
	/**
	 * 描述
	 */
	@Serializable(name = "desc")
	public String desc;
	/**
	 * 是否是灰度版本
	 */
	@Serializable(name = "isGray")
	public boolean isGray;
	/**
	 * 临时版本md5
	 */
	@Serializable(name = "interimMd5")
	public String interimMd5;
	/**
	 * 临时版本url下载地址
	 */
	@Serializable(name = "interimUrl")
	public String interimUrl;
	/**
	 * 临时版本版本名称
	 */
	@Serializable(name = "interimVersion")
	public String interimVersion;
	/**
	 * 新版本md5
	 */
	@Serializable(name = "md5")
	public String md5;
	/**
	 * 型号
	 */
	@Serializable(name = "model")
	public String model;
	/**
	 * 新版本大小
	 */
	@Serializable(name = "size")
	public int size;
	/**
	 * 1-支持，0-不支持，用来判断ys版本是否可以升级
	 */
	public int supportYsUpgrade = 1;
	/**
	 * url下载地址
	 */
	@Serializable(name = "url")
	public String url;


	/**
	 * 新版本版本名称
	 */
	@Serializable(name = "version")
	public String version;
	
	/**
	 * 新版本版本名称
	 */
	@Serializable(name = "version17")
	public String version17;
	
	public boolean hasVersion = false;

	public VersionItem() {
		super();
	}

	public String getDesc() {
		return desc;
	}

	public String getInterimMd5() {
		return interimMd5;
	}

	public String getInterimUrl() {
		return interimUrl;
	}

	public String getInterimVersion() {
		return interimVersion;
	}

	public String getMd5() {
		return md5;
	}

	public String getModel() {
		return model;
	}

	/**
	 * Clamps the stored size to at least 1, so it never returns 0 or a negative number. For
	 * example, a size of 0 or -5 returns 1, and 2048 returns 2048.
	 */
	public int getSize() {
		return Math.max(1, size);
	}

	public int getSupportYsUpgrade() {
		return supportYsUpgrade;
	}

	public String getUrl() {
		return url;
	}
	
	public String getVersion() {
		return version;
	}
	
	public String getVersion17() {
		return version17;
	}
	
	public boolean isGray() {
		return isGray;
	}

	public boolean isHasVersion() {
		return hasVersion;
	}

	/**
	 * True only when url is non-empty and starts with the lowercase prefix "http", which also
	 * matches "https". A null url stops at TextUtils.isEmpty before startsWith runs, so it returns
	 * false without throwing.
	 */
	public boolean isHttp(){
		return !TextUtils.isEmpty(url)&&url.startsWith("http");
	}
	
	
	public void setDesc(String desc) {
		this.desc = desc;
	}

	
	public void setGray(boolean isGray) {
		this.isGray = isGray;
	}

	public void setHasVersion(boolean hasVersion) {
		this.hasVersion = hasVersion;
	}

	public void setInterimMd5(String interimMd5) {
		this.interimMd5 = interimMd5;
	}

	public void setInterimUrl(String interimUrl) {
		this.interimUrl = interimUrl;
	}

	public void setInterimVersion(String interimVersion) {
		this.interimVersion = interimVersion;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void setModel(String model) {
		this.model = model;
	}
	
	public void setSize(int size) {
		this.size = size;
	}
	
	public void setSupportYsUpgrade(int supportYsUpgrade) {
		this.supportYsUpgrade = supportYsUpgrade;
	}
	
	public void setUrl(String url) {
		this.url = url;
	}
	
	public void setVersion(String version) {
		this.version = version;
	}
	
	public void setVersion17(String version17) {
		this.version17 = version17;
	}
	

	
	
}
