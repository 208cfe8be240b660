package com.videogo.eventbus.mixedevent;

/**
 * 分享设备到云空间，转存成功后，关闭领取容量弹层事件
 */
public class CloseNetdiscCollectionSucessModalEvent {
}
