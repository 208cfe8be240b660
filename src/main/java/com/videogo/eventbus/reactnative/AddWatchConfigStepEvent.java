package com.videogo.eventbus.reactnative;

/**
 * 手表配网步骤
 */
public class AddWatchConfigStepEvent {
}
