/*
 * Log event for React Native dynamic config failures. The constructor fixes the event name passed
 * to CommonEvent, and Gson serializes the two long fields under the keys "errCode" and "res".
 */
package com.videogo.reactnative.log;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;

public class RnDynamicConfigError extends CommonEvent {

    /**
     * 错误码
     */
    @SerializedName("errCode")
    public long errCode;

    @SerializedName("res")
    public long res;


    public RnDynamicConfigError() {
        super("rn_dynamic_config_err");
    }

    public long getErrCode() {
        return errCode;
    }

    public long getRes() {
        return res;
    }

    public void setErrCode(long errCode) {
        this.errCode = errCode;
    }

    public void setRes(long res) {
        this.res = res;
    }

}
