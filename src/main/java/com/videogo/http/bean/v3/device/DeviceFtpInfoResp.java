package com.videogo.http.bean.v3.device;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Reply of the device FTP settings query.
 */
public class DeviceFtpInfoResp extends BaseRespV3 {
}
