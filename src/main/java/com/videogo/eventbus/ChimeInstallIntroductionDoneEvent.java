package com.videogo.eventbus;

/**
 * 铃铛安装引导已看完
 */
public class ChimeInstallIntroductionDoneEvent {
}
