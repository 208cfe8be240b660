/*
 * Holds the device search filters: person attributes, which stay null until set, and an int car
 * filter that defaults to 0.
 */
package com.videogo.playbackcomponent.data.filter.deviceFilter;

public class DeviceFilterInfo {


    //人员搜索参数
    public DeviceFilterPersionInfo filterPersionInfo = null;

    //车辆搜索参数
    public int filterCarInfo = 0;
}
