/*
 * Log event that also records its creation time in milliseconds, serialized under the key "lt".
 */
package com.oblatix.ezvizlog;

import com.google.gson.annotations.SerializedName;

public class CommonEvent extends  BaseEvent {
    @SerializedName("lt")
    public long time = System.currentTimeMillis();

    public CommonEvent(String systemName) {
        super(systemName);
    }

    public long getTime() {
        return time;
    }
}
