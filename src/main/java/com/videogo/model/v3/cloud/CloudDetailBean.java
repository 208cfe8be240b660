/*
 * Plain bean describing cloud recordings for one device channel: the device serial, the channel
 * number and a list of video segments, each with start and stop times, a sequence id and a storage
 * version.
 */
package com.videogo.model.v3.cloud;

import java.util.List;

public class CloudDetailBean {

    public int channelNo;
    public String deviceSerial;
    /**
     * Not initialised, so it is null until setVideos is called.
     */
    public List<Videos> videos;

    public int getChannelNo() {
        return channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public List<Videos> getVideos() {
        return videos;
    }

    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    /**
     * One recorded segment; its times are kept as strings and are not parsed or checked in this
     * class.
     */
    public static class Videos {


        public long seqId;
        public String startTime;
        public String stopTime;
        public int storageVersion;

        public long getSeqId() {
            return seqId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStopTime() {
            return stopTime;
        }

        public int getStorageVersion() {
            return storageVersion;
        }

        public void setSeqId(long seqId) {
            this.seqId = seqId;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStopTime(String stopTime) {
            this.stopTime = stopTime;
        }

        public void setStorageVersion(int storageVersion) {
            this.storageVersion = storageVersion;
        }
    }
}
