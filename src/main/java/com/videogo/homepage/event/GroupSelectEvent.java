/*
 * Wraps one public, mutable int position set by the sole constructor.
 */
package com.videogo.homepage.event;

public class GroupSelectEvent
{
    public int position;

    public GroupSelectEvent(int position){
        this.position = position;
    }
}
