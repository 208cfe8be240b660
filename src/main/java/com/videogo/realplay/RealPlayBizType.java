package com.videogo.realplay;

/**
 * 播放器业务类型
 *
 */
public class RealPlayBizType {
    /**
     * 正常跑v5
     */
    public static final int REAL_PLAY_NOMAL_V5 = 1;
    /**
     * 多窗口
     */
    public static final int REAL_PLAY_MULTI_WINDOW = 2;
    /**
     * 局域网直连
     */
    public static final int REAL_PLAY_LAN = 3;
    /**
     * 语音对讲
     */
    public static final int REAL_PLAY_CALL = 4;
    /**
     * RN
     */
    public static final int REAL_PLAY_RN = 5;
}
