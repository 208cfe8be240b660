/*
 * Request bean for configuring a preset on one device channel. Four public fields hold the values,
 * and each field's HttpParam name is the key it is sent under. The getters and setters copy values
 * in and out without checks, and the static URL holds the endpoint path.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.annotation.HttpParam;
import com.videogo.restful.bean.BaseInfo;

/**
 * 配置预置点 </br>
 */
public class PresetConfig extends BaseInfo {

    /** channelNo */
    @HttpParam(name = "channelNo")
    public int channelNo;

    /** configPreset */
    @HttpParam(name = "configPreset")
    public String configPreset;

    /** index 序号 */
    @HttpParam(name = "index")
    public int index;

    /** subSerial */
    @HttpParam(name = "subSerial")
    public String subSerial;

    /** 请求地址 */
    public static final String URL = "/api/device/preset/config";

    /**
     * 获取channelNo
     * @return
     */
    public int getChannelNo() {
        // Returns 0 until setChannelNo is called, because the field is a primitive int.
        return channelNo;
    }

    /**
     * 获取configPreset
     * @return
     */
    public String getConfigPreset() {
        return configPreset;
    }

    /**
     * 获取index
     * @return
     */
    public int getIndex() {
        return index;
    }

    /**
     * 获取subSerial
     * @return
     */
    public String getSubSerial() {
        return subSerial;
    }

    /**
     * 设置channelNo
     */
    public void setChannelNo(int channelNo) {
        this.channelNo = channelNo;
    }

    /**
     * 设置configPreset
     * @param configPreset
     */
    public void setConfigPreset(String configPreset) {
        // The string is stored exactly as given, and null is accepted. Nothing here checks its
        // content or format.
        this.configPreset = configPreset;
    }

    /**
     * 设置index
     * @param index 序号
     */
    public void setIndex(int index) {
        // No range is checked, so 0 or a negative index is stored unchanged.
        this.index = index;
    }

    /**
     * 设置subSerial
     * @param subSerial
     */
    public void setSubSerial(String subSerial) {
        this.subSerial = subSerial;
    }

}
