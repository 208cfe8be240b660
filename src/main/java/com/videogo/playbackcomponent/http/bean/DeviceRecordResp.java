/*
 * Extends the V3 response base with the records as a single string and an int isFinished flag.
 */
package com.videogo.playbackcomponent.http.bean;

import com.videogo.http.bean.v3.BaseRespV3;

public class DeviceRecordResp extends BaseRespV3 {

    public String records;
    public int isFinished;
}
