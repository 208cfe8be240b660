/*
 * Event describing one PTZ control action, named app_ptz_control for the CommonEvent base, with
 * Gson SerializedName keys on its fields. The constructor turns numeric command and action codes
 * into text and maps the stream type onto a small type number. The two transient finish times are
 * left out of Gson output. Callers fill them and then call setPtzType, which copies the one
 * matching the channel into commandFinishTime and sets pipe.
 */
package com.videogo.report.ptz;

import com.oblatix.ezvizlog.CommonEvent;
import com.google.gson.annotations.SerializedName;

/**
 * PTZ控制
 */
public class PtzControlEvent extends CommonEvent{

    @SerializedName("cid")
    public String uuid;
    @SerializedName("sn") //设备序列号
    public String deviceSerial;
    @SerializedName("tid")//拉流事务ID
    public String playTraceId;
    @SerializedName("sType")//流类型
    public int type;
    @SerializedName("speed")//控制速度
    public int speed;
    @SerializedName("rc")
    public int result;
    @SerializedName("brc")
    public String bizResult;
    @SerializedName("t0")
    public long startTime;
    @SerializedName("t1")
    public long commandFinishTime;
    @SerializedName("dct1")
    public long driveCostTime;
    @SerializedName("dct2")
    public long streamCostTime;
    @SerializedName("pipe")//下发控制指令的信道
    public int pipe;
    @SerializedName("e")//PTZ控制扩展
    public int ptzExtraInfo;
    @SerializedName("crc")
    public int errorCode;
    @SerializedName("t2")
    public long operateFinishTime;
    @SerializedName("cmd") // 云台方向
    public String command;
    @SerializedName("action") // 操作动作 start stop
    public String action;

    //临时字段，用于上报前修改
    public transient long httpCommandFinishTime;
    public transient long p2pCommandFinishTime;

    public PtzControlEvent(String cid, int command, int action, int speed, String serial, int streamType, String playTraceId) {
        super("app_ptz_control");
        this.uuid = cid;
        this.speed = speed;
        this.deviceSerial = serial;
        this.playTraceId = playTraceId;

        // 云台方向命令码
        switch (command) {
            // Codes 0 to 3, 5 and 6 map to direction or zoom names; any other code, such as 4,
            // leaves command null.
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
            // Worked cases: streamType 6 gives type 2, 8 gives 3 and 7 gives 5; a value outside
            // the listed ones leaves type at 0.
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

    public void setPtzType(int type) {
        // 2 表示P2P信道
        if (type == 2) {
            // Only 2 selects pipe 2 with the P2P time; every other value selects pipe 1 with the
            // HTTP time. The matching time must be set before this call, because later changes are
            // not copied.
            pipe = 2;
            commandFinishTime = p2pCommandFinishTime;
        } else {
            pipe = 1;
            commandFinishTime = httpCommandFinishTime;
        }
    }
}
