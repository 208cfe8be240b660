package com.videogo.eventbus.userevent;

/**
 * 切换到msgEventFragment刷新页面
 */

public class MessageDoneEvent {
}
