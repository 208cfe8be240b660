/*
 * Holds one public int id, assigned by the only constructor but left mutable afterward.
 */
package com.videogo.homepage.event;

public class GroupProtectPagerEvent
{
    public int id;

    public GroupProtectPagerEvent(int id){
        this.id = id;
    }
}
