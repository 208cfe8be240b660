/*
 * Carries one entry's tag, message, file name, folder and preformatted time from the calling
 * thread to the log worker. There, run appends it as a single line through
 * LocalLogUtils.writerlog.
 */
package com.videogo.logtool.core;

public class LogSaveRunnable implements Runnable{

    public String tag;
    public String logInfo;
    public String fileName;
    public String happenTime;
    public String filePath;

    public LogSaveRunnable(String tag, String logInfo, String fileName, String filePath, String
            happenTime){
        this.tag = tag;
        this.logInfo = logInfo;
        this.fileName = fileName;
        this.happenTime = happenTime;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        LocalLogUtils.writerlog(filePath, fileName, happenTime, tag, logInfo);
    }
}
