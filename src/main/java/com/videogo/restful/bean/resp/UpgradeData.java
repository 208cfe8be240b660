/*
 * Groups an upgrade answer: the versions to upgrade to, the FTP details of the package, a
 * need-upgrade flag and one upgrade package item.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

import java.util.List;

@Serializable
public class UpgradeData {
	/**
	 * 要升级的版本数据
	 */
	@Serializable(name = "deviceVersions")
	public List<VersionItem> deviceVersions;
	/**
	 * 升级包ftp相关信息
	 */
	@Serializable(name = "ftpInfo")
	public FtpInfo ftpInfo;
	@Serializable(name = "isNeedUpgrade")
	public int isNeedUpgrade;

	@Serializable(name = "upgradePacketInfo")
	public VersionItem upgradePacketInfo;

	/**
	 * Accessor names differ from the field names: getFtpinfo and setFtpinfo for ftpInfo, and
	 * getVersionItems and setVersionItems for deviceVersions, so callers must use these names.
	 */
	public FtpInfo getFtpinfo() {
		return ftpInfo;
	}

	public int getIsNeedUpgrade() {
		return isNeedUpgrade;
	}

	public VersionItem getUpgradePacketInfo() {
		return upgradePacketInfo;
	}

	/**
	 * Returns the deviceVersions list object itself, so a caller's changes show up here; it is
	 * null until assigned.
	 */
	public List<VersionItem> getVersionItems() {
		return deviceVersions;
	}
	
	
	public void setFtpinfo(FtpInfo ftpInfo) {
		this.ftpInfo = ftpInfo;
	}

	public void setIsNeedUpgrade(int isNeedUpgrade) {
		this.isNeedUpgrade = isNeedUpgrade;
	}

	public void setUpgradePacketInfo(VersionItem upgradePacketInfo) {
		this.upgradePacketInfo = upgradePacketInfo;
	}

	public void setVersionItems(List<VersionItem> deviceVersions) {
		this.deviceVersions = deviceVersions;
	}
}
