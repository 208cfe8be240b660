/*
 * Holds one camera's stream and control capabilities: channel resolution data, compression
 * settings, the current and default converted stream parameters, a stream config, a PTZ ability
 * and a usage counter. getConvertStreamConfig writes the current parameter as a comma-separated
 * "resolution,frameRate,bitrate" index string, and setConvertStreamConfig reads that format back,
 * so the two form a round trip. removeParam clears the current parameter, after which the string
 * form is empty.
 */
package com.videogo.camera;

import com.mobile.streamconfig.StreamConfig;
import com.videogo.device.PTZAbility;
import com.videogo.deviceability.ConvertStreamPara;
import com.videogo.util.LogUtil;

public class CameraAbility {
    public static final String TAG = "CameraAbility";
    /*
    * 摄像头能力及配置
    * */
    public final ChannelAbility mChannelAbility = new ChannelAbility();
    public final ChannelCompress mChannelCompress = new ChannelCompress();
    public ConvertStreamPara mCurStreamParam = null;
    public ConvertStreamPara mDefultStreamParam = null;
    /**
     * Usage counter moved only by addConfigCount and subConfigCount; those two methods never let
     * it go below zero.
     */
    public int mStreamConfigCount = 0;

    public StreamConfig mStreamConfig = null;
    public PTZAbility mPTZAbility = null;

    public ChannelAbility getChannelAbility() {
        return mChannelAbility;
    }

    public ChannelCompress getChannelCompress() {
        return mChannelCompress;
    }

    public int addConfigCount() {
        mStreamConfigCount += 1;
        return mStreamConfigCount;
    }

    public String getConvertStreamConfig() {
        // With no current parameter the result is ""; otherwise, for example, indexes 2, 1 and 3
        // give "2,1,3".
        if (null == getParam()) {
            return "";
        }

        ConvertStreamPara param = getParam();
        String config = param.getResolutionIndex() + "," + param.getFrameRateIndex() + "," + param.getBitrateIndex();
        return config;
    }

    public void setConvertStreamConfig(String streamConfig) {
        if (streamConfig == null || streamConfig.isEmpty()) {
            return;
        }

        // split drops trailing empty pieces, so "2,1," yields two parts and is ignored. Only
        // exactly three parts set a parameter, and a non-numeric part makes Integer.parseInt throw
        // NumberFormatException.
        String[] params = streamConfig.split(",");
        int resIndex = 0;
        int frameIndex = 1;
        int bitrateIndex = 2;
        if (params.length == 3) {
            int resolution = Integer.parseInt(params[resIndex]);
            int frameRate = Integer.parseInt(params[frameIndex]);
            int biteRate = Integer.parseInt(params[bitrateIndex]);
            LogUtil.infoLog(TAG, resolution + "," + frameRate + "," + biteRate);

            setCurStreamParam(new ConvertStreamPara(resolution, frameRate, biteRate));
        }
    }

    public ConvertStreamPara getDefultStreamParam() {
        return mDefultStreamParam;
    }

    public PTZAbility getPTZAbility() {
        return mPTZAbility;
    }

    public ConvertStreamPara getParam() {
        return mCurStreamParam;
    }

    public StreamConfig getStreamConfig() {
        return mStreamConfig;
    }

    public void removeParam() {
        mCurStreamParam = null;
    }

    public void setCurStreamParam(ConvertStreamPara value) {
        mCurStreamParam = value;
    }

    public void setDefultStreamParam(ConvertStreamPara value) {
        mDefultStreamParam = value;
    }

    public void setPTZAbility(PTZAbility value) {
        mPTZAbility = value;
    }

    public void setStreamConfig(StreamConfig value) {
        mStreamConfig = value;
    }

    public int subConfigCount() {
        // At zero the counter stays at zero and an error is logged instead of going negative; for
        // example 1 becomes 0, and a second call keeps 0 and logs.
        if (mStreamConfigCount <= 0) {
            LogUtil.errorLog(TAG, "CameraAbility StreamConfigCount 计数不正确");
            return 0;
        }
        mStreamConfigCount -= 1;
        return mStreamConfigCount;
    }
}
