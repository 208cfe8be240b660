package com.videogo.data.http.resp;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * 获取设备电池信息
 */
public class DeviceBatteryResp extends BaseRespV3 {
	/**
	 * 电池电量(设备端返回的json，需要进一步解析)
	 */
	public String valueInfo;
}
