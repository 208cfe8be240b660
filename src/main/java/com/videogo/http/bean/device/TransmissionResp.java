package com.videogo.http.bean.device;

import com.videogo.http.bean.BaseResp;

/**
 * Reply of a transmission to a sub device (resultCode 0 on success).
 */
public class TransmissionResp extends BaseResp {
}
