package com.videogo.eventbus.videogosdkevent;

/**
 * 拍拍资讯有更新
 */
public class YsPaiNewsInfoEvent {
}
