/*
 * Carries the message list that a v3 reply returns under the message key.
 */
package com.videogo.http.bean.v3.message;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.message.MsgInfo;
import java.util.List;

public class MsgInfoResp extends BaseRespV3 {
    public List<MsgInfo> message;
}
