package com.videogo.eventbus.terminalevent;

/**
 * 终端绑定流程结束事件
 */
public class TerminalDoneEvent {
}
