package com.dorrelix.device.model;

/**
 * Names device sync options, each carrying an int flag returned by getFlag(). The flags here are
 * 0x0, 0x1 or 0x2 and repeat across constants, so a flag value alone does not identify a constant.
 */
public enum DorreLixDeviceFilter {
    /**
     * 只同步设备连接信息.
     */
    CONNECTION(0x2),
    /**
     * 同步设备wifi信息.
     */
    WIFI(0x2),
    /**
     * 设备状态信息拓展.
     */
    STATUS_EXT(0x2),
    /**
     * 同步P2P信息(v2).
     */
    P2P_V2(0x2),
    /**
     * 是否在私有协议里面增加加密key
     */
    SECRET_KEY(0x2),
    /**
     * tts信息同步
     */
    TTS(0x2),

    /**
     * 同步云存储状态信息.
     */
    CLOUD_INFO(0x0),
    /**
     * 同步产品信息.
     */
    PRODUCTS_INFO(0x1),
    /**
     * 同步特征信息.
     */
    FEATURE_INFO(0x1),

    VTM_INFO(0x0),
    /**
     * 是否同时加载设备双码流属性
     */
    DUAL_VIDEO(0x2);

    /**
     * Set once, by the constructor.
     */
    private int flag;

    DorreLixDeviceFilter(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }
}
