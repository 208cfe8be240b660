/*
 * A reply listing CameraInfo entries in cameraInfos, next to the base v3 fields.
 */
package com.videogo.http.bean.v3.camera;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.CameraInfo;
import java.util.List;

public class CameraListResp extends BaseRespV3 {
    public List<CameraInfo> cameraInfos;
}
