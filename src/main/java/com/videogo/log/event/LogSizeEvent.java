/*
 * Reports how much space the logs take, in bytes, as an "app_log_size" event. The size is stored
 * as given, without a range check.
 */
package com.videogo.log.event;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;

/**
 * 日志占用空间事件
 */
public class LogSizeEvent extends CommonEvent {

    // 空间大小（字节）
    @SerializedName("size")
    public long size;

    public LogSizeEvent(long size) {
        super("app_log_size");
        this.size = size;
    }
}
