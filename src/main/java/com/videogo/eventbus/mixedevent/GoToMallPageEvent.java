package com.videogo.eventbus.mixedevent;

/**
 * 切换到商城页
 */
public class GoToMallPageEvent {
}
