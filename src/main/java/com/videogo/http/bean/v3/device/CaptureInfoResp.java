/*
 * A reply whose only payload is the string captureInfo.picUrl.
 */
package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;

public class CaptureInfoResp extends BaseRespV3 {
    public CaptureInfo captureInfo;
    
    public static class CaptureInfo {
    public String picUrl;
    }
}
