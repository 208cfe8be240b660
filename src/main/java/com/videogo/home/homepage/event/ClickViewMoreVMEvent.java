/*
 * Holds the group id posted on the default EventBus when view-more is clicked.
 */
package com.videogo.home.homepage.event;

public class ClickViewMoreVMEvent {
    public int groupId;

    public ClickViewMoreVMEvent(int groupId) {
        this.groupId = groupId;
    }
}
