/*
 * Carries the recent per-device messages that a v3 reply returns in deviceMsgs.
 */
package com.videogo.http.bean.v3.message;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.message.RecentMessage;
import java.util.List;

public class RecentMessageListResp extends BaseRespV3 {
    public List<RecentMessage> deviceMsgs;
}
