/*
 * Holds the integer codes for playback state and playback type, plus the time offsets and
 * connection timeouts used in playback.
 */
package com.videogo.remoteplayback;

/**
 * 录像回放状态及类型常量
 */
public class RemotePlayBackStatus {
	/**
	 * 录像回放状态
	 */
	public static final int STATUS_INIT = 0;
	//停止
	public static final int STATUS_STOP = 0;
	//播放
	public static final int STATUS_PLAY = 1;
	//暂停
	public static final int STATUS_PAUSE = 2;
	
	/**
	 * 回放类型
	 */
	public static final int TIME_PLAY_BACK = 0; //时间
	public static final int FILE_PLAY_BACK = 1; //录像文件
	public static final int MESSAGE_PLAY_BACK = 2; //消息片段
	public static final int LAN_FILE_PLAY_BACK = 3; //局域网录像文件
	/**
	 * The type codes 0 to 5 are all distinct, whereas STATUS_INIT and STATUS_STOP share the value
	 * 0.
	 */
	public static final int HC_PLAY_BACK = 4;
	public static final int CLOUD_PLAY_BACK = 5;//cloud云录像
	
	
	/**回放时间偏移*/
	public static final int START_TIME_OFFSET = 12000;
	/**
	 * Each playback kind has its own stop offset: general, message and file playback.
	 */
	public static final int STOP_TIME_OFFSET = 10000;
	public static final int MESSAGE_STOP_TIME_OFFSET = 2000;
	public static final int FILE_STOP_TIME_OFFSET = 500;
	
	//远程连接超时时间
	public static final int REMOTE_CONNECT_TIMEOUT = 30;
	//局域网远程连接超时时间
	public static final int LAN_REMOTE_CONNECT_TIMEOUT = 5;
	//消息回放远程连接超时时间
	public static final int MESSAGE_REMOTE_CONNECT_TIMEOUT = 10;
}
