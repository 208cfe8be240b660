/*
 * A reply listing CanLinkedCamera entries in canLinkedIPCameras, beside the base v3 fields.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.device.CanLinkedCamera;
import java.util.List;

public class CanLinkedCameraResp extends BaseRespV3 {
    public List<CanLinkedCamera> canLinkedIPCameras;
}
