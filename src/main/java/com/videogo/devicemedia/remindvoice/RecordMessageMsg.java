/*
 * Shared int constants: codes 1 to 14 tag recording and local voice-file playback events, and one
 * further constant holds a recording length limit in seconds.
 */
package com.videogo.devicemedia.remindvoice;

public class RecordMessageMsg {
    /**
     * Codes run from 1 to 14 with no repeats, so one receiver can switch on recording and playback
     * events together.
     */
    public static final int MSG_RECORD_FILE_CREATE_FAIL = 1; //创建文件失败
    public static final int MSG_RECORD_START_FAIL = 2; //启动录音失败
    public static final int MSG_RECORD_VOICE_DONE = 3; //录音完成
    public static final int MSG_RECORD_FILE_WRITE_FAIL = 4; //写文件失败
    public static final int MSG_RECORD_VOICE_VOLUME = 5; //实时音量
    public static final int MSG_RECORD_VOICE_TIME_OUT = 6; //录音超时
    public static final int MSG_PLAY_FILE_NOT_EXIST = 7; //本地语音文件不存在
    public static final int MSG_PLAY_FILE_OPEN_FAIL = 8; //本地语音文件打开失败
    public static final int MSG_PLAY_FILE_START = 9; //本地语音文件播放开始
    public static final int MSG_PLAY_FILE_READ_FAIL = 10; //本地语音文件读取失败
    public static final int MSG_PLAY_FILE_DONE = 11; //本地语音文件播放完成
    public static final int MSG_RECORD_TIME_TOO_SHORT = 12; //录音时间过短
    public static final int MSG_RECORD_CREATE_SUCCESS = 13; //录音已就绪
    public static final int MSG_RECORD_STOP = 14; //麦克风断开
    //最长录音时间
    public static final int MAG_RECORD_COUNT_SECOND = 15;
}
