/*
 * Marks a push receipt as event "app_push_receive", carrying no fields.
 */
package com.videogo.log.event;

import com.oblatix.ezvizlog.CommonEvent;

/**
 * 推送消息接收埋点
 */
public class PushReceiveEvent extends CommonEvent {

    public PushReceiveEvent() {
        super("app_push_receive");
    }
}
