package com.videogo.hybrid;

/**
 * Posted (through HermesEventBus, to every process) when the mall tab page is created.
 */
public class MallTabEvent {
}
