/*
 * Carries the alarm messages that a v3 reply may return under alarms or under data.
 */
package com.videogo.http.bean.v3.message;

import com.videogo.http.bean.v3.BaseRespV3;
import com.videogo.model.v3.message.AlarmMessage;
import java.util.List;

public class AlarmMessageListResp extends BaseRespV3 {
    public List<AlarmMessage> alarms;
    public List<AlarmMessage> data;
}
