/*
 * Log event named app_cloud_repeat_play_info, carrying device, channel, frc and ic, plus the
 * file's begin and end times when the longer constructor is used.
 */
package com.videogo.playbackcomponent.log.event;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;

public class SnackBarEvent extends CommonEvent {

    @SerializedName("did")
    public String did;

    @SerializedName("cn")
    public int cn;

    @SerializedName("frc")
    public int frc;

    @SerializedName("fbt")
    public String fbt;

    @SerializedName("fet")
    public String fet;

    @SerializedName("ic")
    public int ic;

    public SnackBarEvent(String did, int cn, int frc, String fbt, String fet, int ic) {
        super("app_cloud_repeat_play_info");
        this.did = did;
        this.cn = cn;
        this.frc = frc;
        this.fbt = fbt;//fileBeginTime
        this.fet = fet;//fileEndTime
        this.ic = ic;//isClick是否点击
    }

    /**
     * This constructor leaves fbt and fet null, so the event carries no file time range.
     */
    public SnackBarEvent(String did, int cn, int frc, int ic) {
        super("app_cloud_repeat_play_info");
        this.did = did;
        this.cn = cn;
        this.frc = frc;
        this.ic = ic;//isClick是否点击
    }
}
