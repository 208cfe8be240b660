/*
 * Event carrying the parameters an RN page wrote, as one unparsed string.
 */
package com.videogo.eventbus.reactnative;

/**
 * RN 页写入的参数
 */
public class WriteParamsEvent {
    public String params;

    public WriteParamsEvent(String params) {
        this.params = params;
    }
}
