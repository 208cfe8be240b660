/*
 * Plain holder pairing an id with a settingConfig string, with getters and setters and no
 * serialization or storage annotations.
 */
package com.videogo.model.v3.device;

public class EIBConfig {

    public String id;
    public String settingConfig;

    public String getId() {
        return id;
    }

    public String getSettingConfig() {
        return settingConfig;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSettingConfig(String settingConfig) {
        this.settingConfig = settingConfig;
    }
}
