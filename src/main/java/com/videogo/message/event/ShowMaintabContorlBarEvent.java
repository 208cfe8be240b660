package com.videogo.message.event;

/**
 * Asks the main tab page to show or hide its bottom bar (the message list's edit mode hides it).
 */
public class ShowMaintabContorlBarEvent {

    public boolean show;

    public ShowMaintabContorlBarEvent(boolean show) {
        this.show = show;
    }
}
