package com.videogo.fileplay;

/**
 * Told once how PlaybackControl.downloadVideo ended.
 */
public interface OnDownloadVideoListener {
    void onDownloadVideoSuccess();

    void onDownloadVideoFailure();
}
