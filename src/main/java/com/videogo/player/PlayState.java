package com.videogo.player;

/**
 * Stages of a play session, from initialisation through exit.
 */
public enum PlayState {
    INIT_STAGE,    /*初始化阶段*/
    PLAY_STAGE,    /*播放阶段*/
    PLAYING_STAGE,    /*播放中阶段*/
    STOP_STAGE,    /*正常退出阶段*/
    PAUSED_STAGE,    /*暂停阶段*/
    EXIT_STAGE,    /*退出服务*/
}
