/*
 * Event for a PTZ control sent over LAN P2P, named app_ptz_p2pControl for the CommonEvent base,
 * built in the constructor. It applies the same command, action and stream-type translations as
 * PtzControlEvent, but it has no trace ID, channel or timing breakdown. The constructor leaves
 * result, start and stop at 0.
 */
package com.videogo.report.ptz;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;

/**
 * LAN PTZ控制
 */
public class PtzP2pEvent extends CommonEvent{
    @SerializedName("cid")
    public String uuid;
    @SerializedName("sn") //设备序列号
    public String deviceSerial;
    @SerializedName("sType")//流类型
    public int type;
    @SerializedName("speed")//控制速度
    public int speed;
    @SerializedName("r")
    public int result;
    @SerializedName("t0")
    public long start;
    @SerializedName("t1")
    public long stop;
    @SerializedName("cmd") // 云台方向
    public String command;
    @SerializedName("action") // 操作动作 start stop

    public String action;
    public PtzP2pEvent(String cid, int command, int action, int speed, String serial, int streamType) {
        super("app_ptz_p2pControl");
        this.uuid = cid;
        this.speed = speed;
        this.deviceSerial = serial;
        // 云台方向命令码
        switch (command) {
            // Code 4 and anything outside 0 to 3, 5 and 6 leave command null.
            case 0:
                this.command = "UP";
                break;
            case 1:
                this.command = "DOWN";
                break;
            case 2:
                this.command = "LEFT";
                break;
            case 3:
                this.command = "RIGHT";
                break;
            case 5:
                this.command = "ZOOMIN";
                break;
            case 6:
                this.command = "ZOOMOUT";
                break;
            default:
                break;
        }

        // 10 表示开始
        if (action == 10) {
            this.action = "START";
        } else {
            // Any action code other than 10, unknown ones included, is reported as STOP.
            this.action = "STOP";
        }

        // 控制通道类型映射为流类型
        if (streamType == 3 || streamType == 5) {
            // For example, streamType 9 gives 4 and 2 gives 2; unlisted values leave type at 0.
            this.type = 1;
        } else if (streamType == 2
                || streamType == 6) {
            this.type = 2;
        } else if (streamType == 1 || streamType == 8) {
            this.type = 3;
        } else if (streamType == 4 || streamType == 9) {
            this.type = 4;
        } else if (streamType == 7) {
            this.type = 5;
        }
    }
}
