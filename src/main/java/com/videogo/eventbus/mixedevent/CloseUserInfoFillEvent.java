package com.videogo.eventbus.mixedevent;

/**
 * 关闭注册后的资料填写页
 */
public class CloseUserInfoFillEvent {
}
