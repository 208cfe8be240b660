/*
 * Carries the leave message that a v3 reply returns as leave.
 */
package com.videogo.http.bean.v3.message;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.message.LeaveMessage;

public class LeaveMessageResp extends BaseRespV3 {
    public LeaveMessage leave;
}
