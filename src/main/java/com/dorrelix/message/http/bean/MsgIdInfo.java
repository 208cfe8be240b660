package com.dorrelix.message.http.bean;

import java.util.List;

/**
 * Information of message id
 */

public class MsgIdInfo {
    /**
     * An int here, while MsgActionData holds subType as a String.
     */
    public int subType;  //消息subType
    public List<String> ids;
}
