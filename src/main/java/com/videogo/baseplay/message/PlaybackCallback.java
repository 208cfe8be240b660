/*
 * Extends the capture and recording listener with playback hooks: file search results and
 * failures, pause and resume, speed and ratio changes, start, stop, failure, finish and cloud
 * seek. Every method body is empty, so a subclass overrides only the events it handles and the
 * rest are silently ignored. The single Calendar import serves onPlaybackFinish, the only hook
 * that receives a time.
 */
package com.videogo.baseplay.message;

import java.util.Calendar;

public abstract class PlaybackCallback extends BasePlayCallback {

    public void onSearchFileSuccess() {

    }

    public void onNoSharePermission() {

    }

    public void onBackPasswordError() {

    }

    public void onSearchFileFail() {

    }

    public void gotoLiveplay() {

    }

    public void onChangPlayRateFail() {

    }

    public void onSearchDeviceFileFinish(long totoalSize) {

    }

    public void onPauseSuccess() {

    }

    public void onResumeSuccess() {

    }

    public void onPlaybackRatioChanged(float ratio) {

    }

    public void onPlaybackStart(int taskId) {

    }

    public void onPlaybackStop() {

    }

    public void onPlaybackSuccess(float ratio) {

    }

    public void onPlaybackFailed(int errorCode) {

    }

    public void onPlaybackFinish(Calendar seekTime) {

    }

    public void onCloudIFrameChange() {

    }

    /**
     * 云存储回放搜索录像文件结束
     *
     * @param totoalSize 视频总大小
     */
    public void onSearchCloudFileFinish(long totoalSize) {

    }

    public void doPlaybackSpeedFailed(int errorCode) {

    }

    public void doPlaybackSpeedSuccess() {

    }

    public void onSearchNoFile() {

    }

    public void onSeekCloudSuccess() {

    }
}
