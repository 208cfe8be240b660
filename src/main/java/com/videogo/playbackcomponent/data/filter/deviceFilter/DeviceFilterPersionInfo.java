/*
 * Holds lists of integer codes that describe the person being searched for.
 */
package com.videogo.playbackcomponent.data.filter.deviceFilter;

import java.util.List;

public class DeviceFilterPersionInfo {

    public List<Integer> genders;
    public List<Integer> cloths;
    public List<Integer> pants;
}
