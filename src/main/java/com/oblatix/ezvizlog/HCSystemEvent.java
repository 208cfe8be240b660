/*
 * System event carrying extra device context: client type, the default time zone's short
 * standard-time name (false excludes daylight time), the default locale's language code and a
 * carrier value. All values are captured once in the constructor.
 */
package com.oblatix.ezvizlog;

import android.content.Context;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;
import java.util.TimeZone;

public class HCSystemEvent extends SystemEvent {
    @SerializedName("clientType")
    public int clientType;
    @SerializedName("tz")
    public String timeZone;
    @SerializedName("carrier")
    public int carrier;
    @SerializedName("lang")
    public String lang;

    public HCSystemEvent(Context context, int clientType, String appVer, String sysVer, String deviceId) {
        super(context, appVer, sysVer, deviceId);
        this.clientType = clientType;
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        lang = Locale.getDefault().getLanguage();
        carrier = Utils.getIspType(context);
    }
}
