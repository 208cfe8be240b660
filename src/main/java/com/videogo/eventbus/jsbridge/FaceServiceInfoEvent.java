package com.videogo.eventbus.jsbridge;

/**
 * 侦查模式相关
 *
 */

public class FaceServiceInfoEvent extends BaseJsBridgeEvent {
}
