/*
 * Holds one device-record search result: the parsed segments and the search's finished flag.
 */
package com.videogo.playbackcomponent.http.model;

import java.util.ArrayList;

public class DeviceRecordsInfo {
    public int isFinished = 1; //0 未结束 1 结束
    public ArrayList<DeviceRecord> records = new ArrayList<>();
}
