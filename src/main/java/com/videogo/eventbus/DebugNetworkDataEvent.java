/*
 * Event object that hands one string of debug network data to subscribers.
 */
package com.videogo.eventbus;

public class DebugNetworkDataEvent {
    public String data;
    public DebugNetworkDataEvent(String data){
        this.data = data;
    }
}
