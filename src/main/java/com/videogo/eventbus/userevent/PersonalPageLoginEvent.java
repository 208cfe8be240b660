package com.videogo.eventbus.userevent;

/**
 * 个人页需要登录
 */
public class PersonalPageLoginEvent {
}
