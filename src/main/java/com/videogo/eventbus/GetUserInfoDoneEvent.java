package com.videogo.eventbus;

/**
 * 用户信息获取完成
 */
public class GetUserInfoDoneEvent {
}
