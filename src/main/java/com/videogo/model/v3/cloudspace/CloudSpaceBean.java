/*
 * Plain data holder that pairs a device serial, channel number, file name and storage version with
 * a list of video segments. Each segment carries a long sequence id plus start and stop times kept
 * as strings. Nothing here validates, parses or copies values, so each getter returns exactly what
 * its setter or a direct field write stored.
 */
package com.videogo.model.v3.cloudspace;

import java.util.List;

public class CloudSpaceBean {
    public int channelNo;
    public String deviceSerial;
    public String fileName;
    public int storageVersion;
    /**
     * The list reference itself is stored and returned, so changes a caller makes to the list show
     * through this bean. It stays null until set.
     */
    public List<Videos> videos;

    public int getChannelNo() {
        return channelNo;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getFileName() {
        return fileName;
    }

    public int getStorageVersion() {
        return storageVersion;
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

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setStorageVersion(int storageVersion) {
        this.storageVersion = storageVersion;
    }

    public void setVideos(List<Videos> videos) {
        this.videos = videos;
    }

    public static class Videos {
        public long seqId;
        /**
         * Start and stop stay as text here. Nothing in this class turns them into epoch numbers
         * the way CloudSpaceFile's time getters do.
         */
        public String startTime;
        public String stopTime;

        public long getSeqId() {
            return seqId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getStopTime() {
            return stopTime;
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
    }
}
