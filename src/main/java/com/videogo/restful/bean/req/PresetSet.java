/*
 * Request bean for setting a preset on a device channel. It carries a File under the key
 * "Filedata" together with the channel number, name and sub serial. Each HttpParam names the
 * request key for its field, and the accessors copy values without checks.
 */
package com.videogo.restful.bean.req;

import com.videogo.restful.annotation.HttpParam;
import com.videogo.restful.bean.BaseInfo;

import java.io.File;

/**
 * 设置预置点 </br>
 */
public class PresetSet extends BaseInfo {

    /** Filedata */
    @HttpParam(name = "Filedata")
    public File Filedata;

    /** channelNo */
    @HttpParam(name = "channelNo")
    public int channelNo;

    /** name */
    @HttpParam(name = "name")
    public String name;

    /** subSerial */
    @HttpParam(name = "subSerial")
    public String subSerial;

    /**
     * Static, so every instance shares the same endpoint path.
     */
    public static final String URL = "/api/device/preset/set";

    /**
     * 获取channelNo
     * @return
     */
    public int getChannelNo() {
        return channelNo;
    }

    public File getFiledata() {
        return Filedata;
    }

    /**
     * 获取name
     * @return
     */
    public String getName() {
        return name;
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
     * The field is spelled Filedata and the parameter filedata, so the parameter does not shadow
     * the field. That is why the assignment works without this.
     */
    public void setFiledata(File filedata) {
        Filedata = filedata;
    }

    /**
     * 设置name
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 设置subSerial
     * @param subSerial
     */
    public void setSubSerial(String subSerial) {
        this.subSerial = subSerial;
    }

}
