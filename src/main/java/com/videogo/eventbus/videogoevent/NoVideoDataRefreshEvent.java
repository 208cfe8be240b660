package com.videogo.eventbus.videogoevent;

/**
 * 无录像数据时刷新
 */
public class NoVideoDataRefreshEvent {
}
