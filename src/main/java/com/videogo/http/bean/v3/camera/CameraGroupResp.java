/*
 * A reply holding a single CameraGroup in cameraGroup.
 */
package com.videogo.http.bean.v3.camera;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.CameraGroup;

public class CameraGroupResp extends BaseRespV3 {
    public CameraGroup cameraGroup;
}
