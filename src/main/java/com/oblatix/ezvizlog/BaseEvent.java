/*
 * Base of the log events, holding the systemName under which an event is reported and serialized
 * to JSON.
 */
package com.oblatix.ezvizlog;

import com.google.gson.annotations.SerializedName;
import com.videogo.util.JsonUtils;

public class BaseEvent {

    /**
     * Stays -1 until setId assigns one; being transient, it is kept out of Java serialization.
     */
    public transient long id = -1;
    @SerializedName("systemName")
    public String systemName;

    public BaseEvent(String systemName) {
        this.systemName = systemName;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    // 上报log的systeName
    public String getSystemName() {
        return systemName;
    }

    /**
     * Serializes this object, subclass fields included, through JsonUtils.
     */
    public String toJson() {
        return JsonUtils.toJson(this);
    }
}
