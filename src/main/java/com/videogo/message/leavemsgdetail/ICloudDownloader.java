package com.videogo.message.leavemsgdetail;

/**
 * A download worker of leave message videos: it is given one task at a time, runs until killed
 * and waits, idle, for the next task.
 */
public interface ICloudDownloader {

    void assignTask(DownLoadTaskBean bean, LeaveDownloadListener listener);

    /** True until the worker was killed. */
    boolean isActive();

    /** True while the worker has no task. */
    boolean isIdle();

    /** Stops the running task and ends the worker. */
    void kill();

    /** Wakes the worker to run its (new) task. */
    void recovery();
}
