/*
 * Adds to the scene operation log the same three string fields as the error variant, which Gson
 * serializes as admode, wifiCount and configMode.
 */
package com.videogo.add.log;

import com.google.gson.annotations.SerializedName;
import com.videogo.log.scene.SceneErrorLogInfo;
import com.videogo.log.scene.SceneOperationLogInfo;

public class SceneAddOperationLogInfo extends SceneOperationLogInfo {
    @SerializedName("admode")
    public String addDeviceMode; //配网类型
    @SerializedName("wifiCount")
    public String wifiCount; //搜索到的wifi个数
    @SerializedName("configMode")
    public String configMode; //当前选择的配网方式

    public SceneAddOperationLogInfo() {
    }

    public SceneAddOperationLogInfo(SceneErrorLogInfo info) {
    }
}
