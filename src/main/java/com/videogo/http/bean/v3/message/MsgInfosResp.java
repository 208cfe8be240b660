package com.videogo.http.bean.v3.message;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.message.MsgInfo;
import java.util.List;

/**
 * One page of messages; hasNext with timestamp, the time to ask the next page from.
 */
public class MsgInfosResp extends BaseRespV3 {
    public long timestamp;
    public boolean hasNext;
    public List<MsgInfo> message;
}
