/*
 * Response body holding a list of LeaveMessage entries that Gson reads from the JSON key
 * leaveMsgInfos.
 */
package com.videogo.http.bean.v3.message;

import com.google.gson.annotations.SerializedName;
import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.message.LeaveMessage;

import java.util.List;

/**
 * 留言信息
 */
public class LeaveMessageListResp extends BaseRespV3 {

    /**
     * The JSON name differs from the Java field, so this annotation is what maps leaveMsgInfos
     * onto leaves.
     */
    @SerializedName(value = "leaveMsgInfos")
    public List<LeaveMessage> leaves;


}
