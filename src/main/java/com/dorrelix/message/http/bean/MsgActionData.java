package com.dorrelix.message.http.bean;

import java.util.List;

/**
 * Information of message action
 */

public class MsgActionData {
    public String action;
    public String subType;  //消息subType
    /**
     * Ids grouped per subType; each group carries its own int subType.
     */
    public List<MsgIdInfo> data;
}
