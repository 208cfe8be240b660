/*
 * Has no fields, so an instance only marks that the event happened.
 */
package com.videogo.eventbus.pushuievent;

/**
 * 推送时候执行更新消息UI界面
 */
public class UdapteAlarmMessageEvent {

    public UdapteAlarmMessageEvent() {

    }

}
