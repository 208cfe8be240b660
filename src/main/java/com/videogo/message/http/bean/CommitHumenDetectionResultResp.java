package com.videogo.message.http.bean;

import com.videogo.http.bean.v3.BaseRespV3;

/**
 * Reply to a user's verdict on a person-detection alarm: whether it was taken (or had expired).
 */
public class CommitHumenDetectionResultResp extends BaseRespV3 {
    public boolean setOrExpired;
}
