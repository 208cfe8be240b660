package com.videogo.local.download;

/**
 * What a cloud file download (Downloader) reports; DownloadHelper hands it on to its page.
 */
public interface MyDownloadListener {

    /** The task was set up and waits for its turn. */
    void ready(TaskBean bean);

    void started(TaskBean bean);

    void paused(TaskBean bean);

    void resumed(TaskBean bean);

    void canceled(TaskBean bean);

    void error(TaskBean bean, int statusCode);

    void finished(TaskBean bean);

    /** The cover picture of the file is on disk. */
    void onCoverDownloadFinished(TaskBean bean);

    void onProgressChanged(TaskBean bean, long currentSize, long totalSize);
}
