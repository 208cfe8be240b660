package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

/**
 * One switch of a channel: its type (10 = infrared light) and whether it is on.
 */
@Serializable
public class DeviceSwitchInfo implements java.io.Serializable {
	@Serializable(name = "type")
	public int type;
	@Serializable(name = "enable")
	public boolean enable;

	public int getType() {
		return type;
	}

	public boolean isEnable() {
		return enable;
	}
}
