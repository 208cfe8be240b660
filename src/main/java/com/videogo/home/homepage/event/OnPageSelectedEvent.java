/*
 * Holds the newly selected page's group id as one mutable field.
 */
package com.videogo.home.homepage.event;

/** 页面选中改变 */
public class OnPageSelectedEvent {

    public  int currentGroupId;

    public OnPageSelectedEvent(int currentGroupId) {
        this.currentGroupId = currentGroupId;
    }
}
