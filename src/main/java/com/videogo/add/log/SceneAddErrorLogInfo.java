/*
 * Extends the scene error log with three string fields for the add flow, which Gson writes as
 * admode, wifiCount and configMode.
 */
package com.videogo.add.log;

import com.google.gson.annotations.SerializedName;
import com.videogo.log.scene.SceneErrorLogInfo;

public class SceneAddErrorLogInfo extends SceneErrorLogInfo {
    @SerializedName("admode")
    public String addDeviceMode; //配网类型
    @SerializedName("wifiCount")
    public String wifiCount; //搜索到的wifi个数
    @SerializedName("configMode")
    public String configMode; //当前选择的配网方式

    public SceneAddErrorLogInfo() {
    }

    public SceneAddErrorLogInfo(SceneErrorLogInfo info) {
    }
}
