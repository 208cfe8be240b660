/*
 * Reports uses of an app feature as an "iot_user_action" event. The shorter constructors chain
 * down to the full one, with the count defaulting to 1.
 */
package com.videogo.log.control;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;

/**
 * app功能点事件
 */
public class AppActionEvent extends CommonEvent {

    // key
    @SerializedName("k")
    public String key;
    // 次数
    @SerializedName("c")
    public int count;

    public AppActionEvent(String key, int count) {
        super("iot_user_action");
        this.key = key;
        this.count = count;
    }

    public AppActionEvent(String key) {
        this(key, 1);
    }

    /**
     * An int key is stored as its decimal text, so 42 becomes "42" with count 1.
     */
    public AppActionEvent(int key) {
        this(String.valueOf(key));
    }
}
