/*
 * Defines integer codes for player events, mostly as success/fail pairs. The values run from 102
 * to 149, plus 204, with gaps such as 104, 117 to 121 and 140 to 142, and 136 is declared last.
 * Codes are told apart only by their value, so a new constant must not reuse any number already
 * listed here.
 */
package com.videogo.realplay;

/**
 * 播放消息定义
 *
 */
public class RealPlayMessage {
    /**
     * 实时预览启动成功
     */
    public static final int MSG_REAL_PLAY_SUCCESS = 102;
    /**
     * 实时预览启动失败
     */
    public static final int MSG_REAL_PLAY_FAIL = 103;

    /**
     * 分屏模式设置成功
     */
    public static final int MSG_SET_VIDEO_MODE_SUCCESS = 105;
    /**
     * 分屏模式设置失败
     */
    public static final int MSG_SET_VIDEO_MODE_FAIL = 106;

    /**
     * 开始录像成功
     */
    public static final int MSG_START_RECORD_SUCCESS = 107;
    /**
     * 开始录像失败
     */
    public static final int MSG_START_RECORD_FAIL = 108;

    /**
     * 截图成功
     */
    public static final int MSG_CAPTURE_PICTURE_SUCCESS = 109;
    /**
     * 截图失败
     */
    public static final int MSG_CAPTURE_PICTURE_FAIL = 110;

    /**
     * 密码错误
     */
    public static final int MSG_REAL_PLAY_PASSWORD_ERROR = 111;
    /**
     * 加密密码错误
     */
    public static final int MSG_REAL_PLAY_ENCRYPT_PASSWORD_ERROR = 112;

    /**
     * 开启语音对讲成功
     */
    public static final int MSG_REAL_PLAY_VOICE_TALK_SUCCESS = 113;
    /**
     * 开启语音对讲失败
     */
    public static final int MSG_REAL_PLAY_VOICE_TALK_FAIL = 114;
    /**
     * 关闭语音对讲
     */
    public static final int MSG_REAL_PLAY_VOICE_TALK_STOP = 115;
    /**
     * 开始语音对讲
     */
    public static final int MSG_REAL_PLAY_VOICE_TALK_START = 116;

    /**
     * 控制云台成功
     */
    public static final int MSG_PTZ_SET_SUCCESS = 122;
    /**
     * 控制云台失败
     */
    public static final int MSG_PTZ_SET_FAIL = 123;

    /**
     * 实时预览开始
     */
    public static final int MSG_REAL_PLAY_PLAY_START = 124;
    /**
     * 实时预览连接开始
     */
    public static final int MSG_REAL_PLAY_CONNECTION_START = 125;
    /**
     * 实时预览连接成功
     */
    public static final int MSG_REAL_PLAY_CONNECTION_SUCCESS = 126;
    /**
     * 实时预览获取广场信息成功
     */
    public static final int MSG_REAL_PLAY_GET_SQUARE_SUCCESS = 127;

    /**
     * 开关设置成功
     */
    public static final int MSG_SWITCH_SET_SUCCESS = 128;
    /**
     * 开关设置失败
     */
    public static final int MSG_SWITCH_SET_FAIL = 129;

    /**
     * 播放校验成功
     */
    public static final int MSG_REAL_PLAY_CHECK_SUCCESS = 130;
    /**
     * 播放校验失败
     */
    public static final int MSG_REAL_PLAY_CHECK_FAIL = 131;

    /**
     * 显微镜设置成功
     */
    public static final int MSG_MICROSCOPE_CONFIG_SUCCESS = 132;
    /**
     * 显微镜设置失败
     */
    public static final int MSG_MICROSCOPE_CONFIG_FAIL = 133;

    /**
     * 结束预览流程
     */
    public static final int MSG_REAL_PLAY_STOP_SUCCESS = 134;
    /**
     * 检查用户分享权限失败
     */
    public static final int MSG_REAL_PLAY_CHECK_SHARE_PERMISSION_FAIL = 135;

    /**
     * 设置显示区域成功
     */
    public static final int MSG_DISPLAY_REGION_SET_SUCCESS = 137;
    /**
     * 设置显示区域失败
     */
    public static final int MSG_DISPLAY_REGION_SET_FAIL = 138;

    /**
     * 播放比例变化
     */
    public static final int MSG_REAL_PLAY_RATIO_CHANGED = 139;

    /**
     * 播放视频封面信息
     */
    public static final int MSG_REAL_PLAY_COVER_INFO = 143;
    /**
     * 播放附加信息
     */
    public static final int MSG_REAL_PLAY_ADDITIONAL_INFO = 144;

    /**
     * 设置对讲模式成功
     */
    public static final int MSG_SET_TALK_MODE_SUCCESS = 145;
    /**
     * Failure counterpart of MSG_SET_TALK_MODE_SUCCESS (145). Keep the pair adjacent in value if
     * talk-mode codes are extended.
     */
    public static final int MSG_SET_TALK_MODE_FAIL = 146;

    /**
     * 录像格式转换失败
     */
    public static final int MSG_RECORD_CONVERT_FAIL = 147;

    /**
     * 开启或关闭超级眼完成
     */
    public static final int MSG_ENABLE_SUPER_EYE_FINISH = 148;
    /**
     * 音频权限
     */
    public static final int MSG_REAL_PLAY_AUDIO_PERMISSION = 149;
    /**
     * 云台时，隐藏方位标志
     */
    public static final int MSG_HIDE_PTZ_DIRECTION = 204;

    /** 播放延时 */
    public static final int MSG_REAL_PLAY_DELAY_TIME = 136;
}
