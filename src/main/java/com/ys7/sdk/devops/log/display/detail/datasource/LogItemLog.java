package com.ys7.sdk.devops.log.display.detail.datasource;

import com.ys7.sdk.devops.log.LogItem;

/**
 * One log of the console: its formatted content shown as text, the log item kept for the edit
 * and share actions.
 */
public class LogItemLog extends CommonTextLogItem {
    public final LogItem logItem;

    public LogItemLog(LogItem logItem) {
        super(logItem.getFormatContent());
        this.logItem = logItem;
    }

    @Override
    public LogItem getLogItem() {
        return logItem;
    }
}
