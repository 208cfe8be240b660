package com.videogo.message.http.bean;

import com.videogo.http.bean.v3.BaseRespV3;

import java.util.List;

/**
 * Reply of v3/notify/home: the head icons of the message page with their unread counts.
 */
public class NotifyCountResp extends BaseRespV3 {
    public List<NotifyCount> icons;
}
