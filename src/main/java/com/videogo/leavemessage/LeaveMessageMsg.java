/*
 * Defines the integer event codes for leave message operations: upload, download, list fetch,
 * marking as read, saving to the album, deletion, playback, pause and resume, volume updates and
 * voice recording. The 46 values run from 200 to 245 with no gaps or repeats, so each code names
 * one event.
 */
package com.videogo.leavemessage;

/** 
 * @ClassName: LeaveMessageMsg 
 * @Description: 留言消息事件
 */
public class LeaveMessageMsg {
	/**
	 * 上传
	 */
	public static final int MSG_UPLOAD_FAIL = 200;
	public static final int MSG_UPLOADING = 201;
	public static final int MSG_UPLOAD_SUCCESS = 202;
	/**
	 * 下载
	 */
	public static final int MSG_DOWNLOAD_FAIL = 203;
	public static final int MSG_DOWNLOADING = 204;
	public static final int MSG_DOWNLOAD_SUCCESS = 205;
	/**
	 * 拉取留言
	 */
	public static final int MSG_GET_LIST_FAIL = 206;
	public static final int MSG_GET_LIST_SUCCESS = 207;
	/**
	 * 设置已读
	 */
	public static final int MSG_SET_READ_FAIL = 208;
	public static final int MSG_SET_READ_SUCCESS = 209;
	/**
	 * 保存留言到相册
	 */
	public static final int MSG_SAVE_MESSAGE_FAIL = 210;
	public static final int MSG_SAVE_MESSAGE_SUCCESS = 211;
	/**
	 * 删除留言
	 */
	public static final int MSG_DELETE_MESSAGE_FAIL = 212;
	public static final int MSG_DELETE_MESSAGE_SUCCESS = 213;
	
	/**
	 * 播放留言
	 */
	public static final int MSG_PLAY_FILE_NOT_EXIST = 214;
	public static final int MSG_PLAY_FILE_OPEN_FAIL = 215;
	public static final int MSG_PLAY_FILE_READ_FAIL = 216;
	public static final int MSG_PLAY_FILE_DONE = 217;
	public static final int MSG_PLAY_FILE_START = 218;
	public static final int MSG_UNMOUNTED_FAIL = 219;
	public static final int MSG_NO_NETWORK_FAIL = 220;
	public static final int MSG_OPEN_PLAYER_FAIL = 221;
	public static final int MSG_PLAY_OPEN_STREAM_FAIL = 222;
	public static final int MSG_PLAY_STREAM_START = 223;
	public static final int MSG_PLAY_STREAM_DONE = 224;
	public static final int MSG_GET_MESSAGE_INFO_FAIL = 225; // 获取留言信息错误
	/**
	 * Codes 214 to 226 cover playback from a local file, playback from a stream, and failures to
	 * get message info or start an operation.
	 */
	public static final int MSG_MESSAGE_EXECUTING = 226; // 留言正在执行

	// 留言暂停
	public static final int MSG_PLAY_PAUSE_SUCCESS = 227;
	public static final int MSG_PLAY_PAUSE_FAIL = 228;

	// 留言恢复
	public static final int MSG_PLAY_RESUME_SUCCESS = 229;
	public static final int MSG_PLAY_RESUME_FAIL = 230;

	// 更新音量
	public static final int MSG_PLAY_UPDATE_VOLUME = 231;
	
	/**
	 * The list no-data and message-info success codes come after the volume code, not beside the
	 * other list and info codes.
	 */
	public static final int MSG_GET_LIST_NO_DATA = 232;
	public static final int MSG_GET_MESSAGE_INFO_SUCCESS = 233;
	/**
	 * 录音
	 */
	public static final int MSG_ENCRYPT_PASSWORD_ERROR = 234;
	public static final int MSG_RECORD_TIME_TOO_SHORT = 235;
	public static final int MSG_RECORD_FILE_CREATE_FAIL = 236;
	public static final int MSG_RECORD_FILE_WRITE_FAIL = 237;
	public static final int MSG_RECORD_VOICE_DONE = 238;
	public static final int MSG_RECORD_START_FAIL = 239;
	public static final int MSG_RECORD_UPDATE_PROGRESS = 240;
	public static final int MSG_RECORD_UPDATE_REMAIN = 241;
	
	/**
	 * The stream display, text creation, record creation and record start codes continue the
	 * numbering after the recording group.
	 */
	public static final int MSG_PLAY_STREAM_DISPLAY = 242;
	public static final int MSG_CREATE_TEXT_DONE = 243;
	public static final int MSG_RECORD_CREATE_SUCCESS = 244;
	public static final int MSG_RECORD_START = 245;
}
