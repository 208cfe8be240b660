/*
 * A reply whose data list holds the message page's rolling tips.
 */
package com.videogo.message.http.bean;

import com.videogo.http.bean.v3.BaseRespV3;

import java.util.List;

/**
 * Reply of v3/notify/loop.
 */
public class LoopMessageResp extends BaseRespV3 {
    public List<LoopMessage> data;
}
