/*
 * Event carrying a mall message count; the no-argument constructor leaves it at 0.
 */
package com.videogo.eventbus.mixedevent;

public class MallMsgCountEvent {

    public int mallMsgCount;

    public MallMsgCountEvent(int mallMsgCount) {
        this.mallMsgCount = mallMsgCount;
    }

    public MallMsgCountEvent() {

    }

}
