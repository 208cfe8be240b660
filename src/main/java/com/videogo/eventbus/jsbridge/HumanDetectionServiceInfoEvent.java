package com.videogo.eventbus.jsbridge;

/**
 * 人形检测服务信息有更新
 */
public class HumanDetectionServiceInfoEvent extends BaseJsBridgeEvent {
}
