package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.DeviceBatchStatus;
import java.util.List;

/**
 * Status changes since lastModifyTime, which the next query sends back.
 */
public class DeviceBatchStatusListResp extends BaseRespV3 {
    public DeviceBatchStatusVo deviceBatchStatusVo;
    public long lastModifyTime;
    
    public static class DeviceBatchStatusVo {
    public List<DeviceBatchStatus> deviceStatus;
    }
}
