package com.videogo.local.download;

/**
 * A cloud file download worker of DownloadHelper: it is given one task at a time, runs until
 * killed and waits, idle, for the next task.
 */
public interface ICloudDownloader {

    void assignTask(TaskBean bean, MyDownloadListener listener);

    /** True until the worker was killed. */
    boolean isActive();

    /** True while the worker has no task. */
    boolean isIdle();

    /** Stops the running task and ends the worker. */
    void kill();

    /** Wakes the idle worker to run its new task. */
    void recovery();

    /** Starts the worker's thread. */
    void start();
}
