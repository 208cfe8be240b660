/*
 * Captures a token fetch's count, cost and return code as an "app_tokens_set" event. Only the
 * client type is preset, to 3; the other fields stay 0 until the caller assigns them.
 */
package com.videogo.log.event;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;

public class TokenGetEvent extends CommonEvent {

    //get token次数
    @SerializedName("c")
    public int count;
    //get token耗时
    @SerializedName("t1")
    public long cost;
    //gettoken返回码
    @SerializedName("r")
    public int result;
    //客户端类型
    @SerializedName("ct")
    public int clientType;

    public TokenGetEvent() {
        super("app_tokens_set");
        this.clientType = 3;
    }

}
