/*
 * Reply to the mall message count call, adding a data payload to the mall base response.
 */
package com.videogo.user.http.bean;

import com.videogo.http.bean.v3.BaseMallResp;
import com.videogo.user.http.model.MallMsgCountInfo;

public class MallMsgCountResp extends BaseMallResp {

    /**
     * 消息
     */
    public MallMsgCountInfo data;
}
