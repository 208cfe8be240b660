package com.videogo.eventbus.mixedevent;

/**
 * 退出登录事件
 */
public class LogoutEvent {
}
