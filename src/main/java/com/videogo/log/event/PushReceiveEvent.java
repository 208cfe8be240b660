package com.videogo.log.event;

import com.oblatix.ezvizlog.CommonEvent;

/**
 * 收到推送消息的埋点，随消息交给处理页面
 */
public class PushReceiveEvent extends CommonEvent {

    public PushReceiveEvent() {
        super("app_push_receive");
    }
}
