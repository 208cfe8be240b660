/*
 * Holds the results of two loads, the cloud-video list for the main page and the playback
 * advertisement, together with several boolean flags. The fields are public as well as exposed
 * through getters and setters. Nothing here sets any flag or ties one flag to another, so their
 * meaning and the order in which they are updated are left to callers.
 */
package com.videogo.camera;

import com.videogo.model.v3.advertisement.PlaybackAdvertisementInfo;
import com.videogo.model.v3.cloud.CloudFile;

import java.util.ArrayList;
import java.util.List;

public class MainCloudInfo {

    public List<CloudFile> cloudMainPageVideoInfos;

    public PlaybackAdvertisementInfo playbackAdvertisementInfo;

    public boolean cloudProcess;

    public boolean adProcess;

    public boolean cloudRes;

    public boolean adRes;

    public boolean isRes;

    public boolean isCloudProcess() {
        return cloudProcess;
    }

    public void setCloudProcess(boolean cloudProcess) {
        this.cloudProcess = cloudProcess;
    }

    public boolean isAdProcess() {
        return adProcess;
    }

    public void setAdProcess(boolean adProcess) {
        this.adProcess = adProcess;
    }

    public boolean isCloudRes() {
        return cloudRes;
    }

    public void setCloudRes(boolean cloudRes) {
        this.cloudRes = cloudRes;
    }

    public boolean isAdRes() {
        return adRes;
    }

    public void setAdRes(boolean adRes) {
        this.adRes = adRes;
    }

    public boolean isRes() {
        return isRes;
    }

    public void setRes(boolean res) {
        isRes = res;
    }

    public List<CloudFile> getCloudMainPageVideoInfos() {
        // Returns a fresh copy, so callers can change the returned list without altering the
        // stored one. The setter, by contrast, stores the given list itself rather than a copy.
        return new ArrayList<>(cloudMainPageVideoInfos);
    }

    public void setCloudMainPageVideoInfos(List<CloudFile> cloudMainPageVideoInfos) {
        this.cloudMainPageVideoInfos = cloudMainPageVideoInfos;
    }

    public PlaybackAdvertisementInfo getPlaybackAdvertisementInfo() {
        return playbackAdvertisementInfo;
    }

    public void setPlaybackAdvertisementInfo(PlaybackAdvertisementInfo playbackAdvertisementInfo) {
        this.playbackAdvertisementInfo = playbackAdvertisementInfo;
    }

}
