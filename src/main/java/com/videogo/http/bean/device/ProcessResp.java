package com.videogo.http.bean.device;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Upgrade progress of a sub device.
 */
public class ProcessResp extends BaseRespV3 {
}
