/*
 * Base for device-add analytics events. It passes the event type to CommonEvent and fills in the
 * client details each time an instance is built. The Gson names fix the JSON keys.
 */
package com.videogo.add.log;

import android.os.Build;

import com.oblatix.ezvizlog.CommonEvent;
import com.oblatix.ezvizlog.Utils;
import com.google.gson.annotations.SerializedName;
import com.videogo.util.LocalInfo;

public class DeviceAddBaseEvent extends CommonEvent {

    /**
     * Defaults to 3 for every instance, and setClientType overrides it.
     */
    @SerializedName("clientType")
    public int clientType = 3;

    @SerializedName("osVer")
    public String osVer = "Android " + Build.VERSION.RELEASE;

    /**
     * Read from LocalInfo's context each time an event is constructed. clientVer is filled by the
     * same call, so the two fields start out equal.
     */
    @SerializedName("appVer")
    public String appVer = Utils.getVersionName(LocalInfo.getInstance().getContext());

    @SerializedName("clientVer")
    public String clientVer = Utils.getVersionName(LocalInfo.getInstance().getContext());

    public DeviceAddBaseEvent(String type) {
        super(type);
    }

    public String getAppVer() {
        return appVer;
    }

    public int getClientType() {
        return clientType;
    }

    public String getClientVer() {
        return clientVer;
    }

    public String getOsVer() {
        return osVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setClientVer(String clientVer) {
        this.clientVer = clientVer;
    }

    public void setOsVer(String osVer) {
        this.osVer = osVer;
    }
}
