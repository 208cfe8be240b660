/*
 * Commands with these signatures are what ReactBusManager.receiveCommand calls on ReactBusView,
 * after it decodes the JS arguments into typed values.
 */
package com.videogo.playbackcomponent.rn.bus

import com.videogo.model.v3.cloud.CloudFile
import com.videogo.playbackcomponent.ui.recordData.PlaybackType
import java.util.Calendar

interface ReactBusInterface {

    fun searchRecordData(type: PlaybackType, calendar: Calendar);

    fun searchRecordData(type: PlaybackType, startTime: String, endTime: String);

    fun changeRecordType(type: PlaybackType);

    fun updateVideoList(list: List<CloudFile>);
    /**
     * Every call from ReactBusManager passes withScroll as false.
     */
    fun scrollTo(date: Long, withScroll: Boolean);
    fun showOsdLine(show: Boolean);
    fun updateDataSource(deviceSerial: String, channelNo: Int)
    fun viewResume()
}
