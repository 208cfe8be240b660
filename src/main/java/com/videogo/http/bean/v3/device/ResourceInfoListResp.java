/*
 * Holder for a device group's resources, with separate lists for devices, camera resources, AI
 * resources and AI aggregation entries; it does not extend BaseRespV3.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.model.v3.device.AiGatherInfo;
import com.videogo.model.v3.device.AiResourceInfo;
import com.videogo.model.v3.device.CameraResourceInfo;
import com.videogo.model.v3.device.DeviceInfo;

import java.util.List;

public class ResourceInfoListResp {
    public int groupId;//当前组ID,0表示非组
    /**
     * This list and the other lists in this class stay null when the response omits them.
     */
    public List<DeviceInfo> deviceInfoList;//组内设备资源信息,如果包含子组，只返回一级子组
    public List<CameraResourceInfo> cameraResources;
    public List<AiResourceInfo> aiResources;
    public List<AiGatherInfo> aiGatherInfos;//智慧门禁聚合信息
}
