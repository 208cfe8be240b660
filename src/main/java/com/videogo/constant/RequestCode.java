/*
 * Collects the integer request codes used to match a result or permission callback to the request
 * that started it.
 */
package com.videogo.constant;

/**
 * Every value here is distinct, since a shared code would send one request's result to another's
 * handler.
 */
public class RequestCode {

	// 关闭设备加密
	public static final int REQUEST_CLOSE_ENCRYPT = 1;
	// 设置设备加密
	public static final int REQUEST_SET_PASSWORD = 2;

	/**
	 * 试衣间拍照
	 */
	public static final int REQUEST = 100;
	/**
	 * 调用系统拍照
	 */
	public static final int TAKE_PHOTO = 101;
	/**
	 *调用系统相册
	 */
	public static final int ALBUM = 102;
	/**
	 * 调用摄像录视频
	 */
	public static final int RECORD_VIDEO = 103;

	/**
	 * These continue the sequence straight after RECORD_VIDEO, running from 104 to 107.
	 */
	public static final int DOORLOCK_USER = 104;
	public static final int DOORLOCK_HOME_NOT_REMIND = 105;
	public static final int REQUEST_UPDATE = 106;
	public final static int REQUEST_CAPACITY = 107;


	/**
	 * 回调到某个Activity的valueBack事件
	 */
	public static final int REQUEST_SHARE_TIME = 108;

	public static final int REQUEST_SHARE_PERMISSION = 109;

	/**
	 * 请求选择账号
	 */
	public static final int REQUEST_CODE_PICK_ACCOUNT = 110;

	public static final int REQUEST_CODE_RECOVER_FROM_PLAY_SERVICES_ERROR = 111;

	/**
	 * 地区选择
	 */
	public static final int REQUEST_CODE_SELECT_AREA = 112;

	public static final int REQUEST_AIR_DETECTOR_TEMPERATURE_THRESHOLD = 113;
	public static final int REQUEST_AIR_DETECTOR_HUMIDITY_THRESHOLD = 114;
	/**
	 * 设备分组
	 */
	public static final int DEVICE_GROUP_REQUEST_CODE = 115;

	public static final int REQUEST_ADD_PROBE = 116;

	/**
	 * This value sits far outside the 100-range, and it still fits in the low 16 bits that
	 * Android's FragmentActivity allows for request codes.
	 */
	public static final int REQUEST_PERMISSIONS = 40000;

	/**
	 * Numbering resumes at 117 after REQUEST_ADD_PROBE; the highest code in this run is 120, so
	 * new codes can start at 121 without a clash.
	 */
	public static final int REQUEST_CODE_WIFI_NAME = 117;
	public static final int REQUEST_CODE_GUARD = 118;
	public static final int DOORLOCK_ADD_VALID = 119;
	public static final int REQUEST_CHOOSE_FACE = 120;

	/**
	 * 修改存储时额外响应的操作
	 */
	public static final int REQUEST_MODIFY_STORAGE = 32;

}
