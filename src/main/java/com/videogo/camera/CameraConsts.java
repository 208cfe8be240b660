/*
 * Integer and string constants for camera sharing states, video quality levels, cover modes,
 * forced stream-fetching types and share markers. Each group is a separate set of plain int codes,
 * and the same numbers, such as 0 to 3, recur across groups, so a code only has meaning together
 * with the field it is stored in.
 */
package com.videogo.camera;

public class CameraConsts {
    public static final int CAMERA_SHARE_NO = 0;// 没有分享
    public static final int CAMERA_SHARE_START = 1;// 分享开始
    public static final int CAMERA_SHARE_RECEIVED = 2;// 已接受分享
    public static final int CAMERA_SHARE_OVER = 3;// 分享过期
    public static final int CAMERA_SHARE_NOT_IN_TIME = 4;// 分享未到时间
    public static final int CAMERA_SHARE_BY_BARCODE = 5;//二维码分享
    public static final int CAMERA_SHARE_BY_DINGDING = 6;//分享到钉钉

    public static final int VIDEO_LEVEL_FLUNET = 0; //流畅
    public static final int VIDEO_LEVEL_BALANCED = 1; // 均衡
    public static final int VIDEO_LEVEL_HD = 2; // 高清
    public static final int VIDEO_LEVEL_SUPER_HD = 3; // 超清
    public static final int VIDEO_LEVEL_EXTREME_CLEAR = 4; // 至清

    /**
     * Unit suffix for bitrate values.
     */
    public final static String BITRATE_UNIT = "K";

    public static final int COVER_MODE_AUTO_REFRESH = 0; //封面自动刷新
    public static final int COVER_MODE_CUSTOM_SETTING = 1;//自定义封面

    public static final int FORCE_STREAM_TYPE_NORMAL = 0;
    public static final int FORCE_STREAM_TYPE_CAS = 1;//cas取流
    public static final int FORCE_STREAM_TYPE_P2P = 2;//p2p取流
    public static final int FORCE_STREAM_TYPE_VTDU = 3;//vtdu取流
    /**
     * The last two codes sit far above 0 to 3, so they never clash with the other forced stream
     * types in this group.
     */
    public static final int FORCE_STREAM_TYPE_ALL_VTDU = 1004; //全部vtdu取流
    public static final int FORCE_STREAM_TYPE_REAL_VTDU = 1005; //实时vtdu取流

    public static final int SHARE_CAMERA_NO = 0; // 取消分享标记
    public static final int SHARE_CAMERA_START = 1; // 开始分享标记
    public static final int SHARE_CAMERA_PROMPT = 2; // 分享过期提醒标记
    public static final int SHARE_CAMERA_END = 3; // 分享过期标记
}
