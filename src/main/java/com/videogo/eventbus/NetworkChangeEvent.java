/*
 * Event with one macAddressChanged flag that defaults to false.
 */
package com.videogo.eventbus;

/**
 * 网络切换事件
 *
 */
public class NetworkChangeEvent {

    public boolean macAddressChanged = false;

    /**
     * Delegates to the boolean constructor with false, matching the field's initial value.
     */
    public NetworkChangeEvent() {
        this(false);
    }

    public NetworkChangeEvent(boolean macAddressChanged) {
        this.macAddressChanged = macAddressChanged;
    }
}
