/*
 * Carries message type cards, message ability type codes as integers, and summary URL strings from
 * one v3 reply.
 */
package com.videogo.http.bean.v3.message;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.message.MsgTypeInfo;
import java.util.List;

public class MsgTypesResp extends BaseRespV3 {
    public List<MsgTypeInfo> card;
    public List<Integer> messageAblityTypes;
    public List<String> summaryUrls;
}
