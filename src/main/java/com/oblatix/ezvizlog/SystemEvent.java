/*
 * System event sent under the name app_system_event. At construction it records the current
 * network type, the device model from Build.MODEL, and the caller's device and session ids.
 */
package com.oblatix.ezvizlog;

import android.content.Context;
import android.os.Build;

import com.google.gson.annotations.SerializedName;

public class SystemEvent  extends CommonEvent{

    @SerializedName("net")
    public String netType;

    @SerializedName("event")
    public String event;

    @SerializedName("session")
    public String sessionId;

    @SerializedName("model")
    public String model;

    @SerializedName("did")
    public String device;

    public SystemEvent(Context context, String event, String device,String sessionId) {
        super("app_system_event");
        this.event = event;
        // Read once here, so a later network change does not show up in this event.
        this.netType = Utils.getNetType(context);
        this.sessionId = sessionId;
        this.model = Build.MODEL;
        this.device = device;
    }


}
