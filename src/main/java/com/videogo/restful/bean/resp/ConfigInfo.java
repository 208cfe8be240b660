/*
 * Holds one configuration entry, a numeric client type with a string key and a string value, as
 * public fields with accessors. Each field's @Serializable name equals its own field name, and
 * values stay exactly as assigned.
 */
package com.videogo.restful.bean.resp;

import com.videogo.restful.annotation.Serializable;

public class ConfigInfo {
	
	@Serializable(name = "clientType")
	public int clientType;
	
	@Serializable(name = "configKey")
	public String configKey;
	
	@Serializable(name = "configValue")
	public String configValue;

	public int getClientType() {
		return clientType;
	}

	public String getConfigKey() {
		return configKey;
	}

	public String getConfigValue() {
		return configValue;
	}

	public void setClientType(int clientType) {
		this.clientType = clientType;
	}

	public void setConfigKey(String configKey) {
		this.configKey = configKey;
	}

	public void setConfigValue(String configValue) {
		this.configValue = configValue;
	}
}
