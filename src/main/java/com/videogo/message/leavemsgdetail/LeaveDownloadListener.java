package com.videogo.message.leavemsgdetail;

/**
 * What a leave message download (Downloader) reports to its page.
 */
public interface LeaveDownloadListener {

    /** The task was set up and waits for its turn. */
    default void ready(DownLoadTaskBean bean) {
    }

    void started(DownLoadTaskBean bean);

    void paused(DownLoadTaskBean bean);

    void resumed(DownLoadTaskBean bean);

    void canceled(DownLoadTaskBean bean);

    void error(DownLoadTaskBean bean, int errorCode);

    void finished(DownLoadTaskBean bean);

    /** The cover picture of the video is on disk. */
    void onCoverDownloadFinished(DownLoadTaskBean bean);

    void onProgressChanged(DownLoadTaskBean bean, long completeSize, long totalSize);
}
