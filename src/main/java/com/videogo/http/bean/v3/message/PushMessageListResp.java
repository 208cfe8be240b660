/*
 * Carries the push messages that a v3 reply returns in pushMsgInfos.
 */
package com.videogo.http.bean.v3.message;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.message.PushMessage;
import java.util.List;

public class PushMessageListResp extends BaseRespV3 {
    public List<PushMessage> pushMsgInfos;
}
