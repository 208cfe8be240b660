/*
 * Log event named app_cloud_core_info whose fields go out under short JSON keys set by
 * SerializedName. The constructor takes device id, channel and stay time, and reads app version
 * and user id from the LocalInfo singleton.
 */
package com.videogo.playbackcomponent.log.event;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;

public class CloudCoreInfoEvent extends CommonEvent {

    @SerializedName("did")
    public String did;
    @SerializedName("cn")
    public int cn;
    @SerializedName("clt")
    public int clt;
    @SerializedName("clv")
    public String clv;
    @SerializedName("uid")
    public String uid;
    @SerializedName("stayTime")
    public long stayTime;

    public CloudCoreInfoEvent(String did, int cn, long stayTime) {
        super("app_cloud_core_info");
        this.did = did;
        this.clv = CommonUtils.getVersionName(LocalInfo.getInstance().getContext());
        this.cn = cn;
        // clt is set to 3 for every event built by this constructor.
        this.clt = 3;
        this.uid = LocalInfo.getInstance().getUserID();
        this.stayTime = stayTime;
    }
}
