package com.videogo.message.event;

/**
 * A message category was chosen on the category page; action says what to do with it.
 */
public class MsgTypeSeletedEvent {

    public int action;

    public MsgTypeSeletedEvent(int action) {
        this.action = action;
    }
}
