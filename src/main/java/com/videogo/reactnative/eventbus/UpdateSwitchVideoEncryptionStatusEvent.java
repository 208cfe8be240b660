package com.videogo.reactnative.eventbus;

/**
 * Description : 流加密开关状态改变
 */
public class UpdateSwitchVideoEncryptionStatusEvent {

}
