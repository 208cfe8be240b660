/*
 * Carries a success flag, and the no-argument constructor leaves isSuccess false by Java's
 * default.
 */
package com.videogo.eventbus;

public class PatchResultEvent {

    public boolean isSuccess;

    public PatchResultEvent(){

    }

    public PatchResultEvent(boolean isSuccess){
        this.isSuccess = isSuccess;
    }
}
