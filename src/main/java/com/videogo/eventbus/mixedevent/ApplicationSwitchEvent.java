/*
 * Reports an application switch as a foreground flag plus a long duration, both stored by the
 * constructor exactly as passed.
 */
package com.videogo.eventbus.mixedevent;

public class ApplicationSwitchEvent {

    public boolean foreground;

    public long duration;

    public ApplicationSwitchEvent(boolean isForeground, long duration){
        this.foreground= isForeground;
        this.duration = duration;
    }
}
