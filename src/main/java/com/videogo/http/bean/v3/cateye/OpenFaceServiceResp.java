/*
 * A reply that carries one FaceServiceInfo in faceServiceInfo beside the base v3 fields.
 */
package com.videogo.http.bean.v3.cateye;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.cateye.FaceServiceInfo;

public class OpenFaceServiceResp extends BaseRespV3 {
    public FaceServiceInfo faceServiceInfo;
}
