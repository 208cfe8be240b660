/*
 * Holds one mutable group id, set from the constructor's gid argument.
 */
package com.videogo.home.homepage.event;

public class OnDeviceListFragmentRefresh {

    public  int groupId;

    public OnDeviceListFragmentRefresh(int gid) {
        groupId = gid;
    }
}
