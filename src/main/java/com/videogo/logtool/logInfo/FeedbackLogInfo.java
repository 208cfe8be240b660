/*
 * Log entry whose one-argument constructor fills in tag "Feedback" and file name "feedbackFile".
 */
package com.videogo.logtool.logInfo;

public class FeedbackLogInfo extends DefaultEzLocalLogInfo {

    public FeedbackLogInfo(String tag, String data, String fileName) {
        super(tag, data, fileName);
    }

    public FeedbackLogInfo(String data) {
        this("Feedback", data, "feedbackFile");
    }
}
