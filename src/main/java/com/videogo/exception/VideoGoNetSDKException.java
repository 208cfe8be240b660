/*
 * Exception for the network SDK, holding a table of named integer error codes and constructors
 * that forward to BaseException. The codes group by range. 100000 means no error, and 100001 and
 * 100002 are parameter and server-address errors. Values from 99991 to 99999 cover network,
 * parsing, session, empty-result and server failures. The 101xxx codes cover account, password and
 * verification errors, 102xxx device state, 105xxx camera queries and sharing, and 106xxx
 * hardware-signature setup. Every code is 99991 or higher, so
 * EZStreamClientException.convertErrorCode returns them unchanged.
 */
package com.videogo.exception;

public class VideoGoNetSDKException extends BaseException
{
	/**
	 * A fixed serial version keeps serialized instances compatible as long as it stays unchanged.
	 */
	public static final long serialVersionUID = 1L;

	/**
	 * 没有错误
	 */
	public static final int VIDEOGONETSDK_NO_ERROR = 100000;
	/**
	 * 参数错误
	 */
	public static final int VIDEOGONETSDK_INPUTPARAM_ERROR = 100001;
	/**
	 * 服务器地址错误
	 */
	public static final int VIDEOGONETSDK_SERVADDR_EEROR = 100002;

	/**
	 * 网络异常
	 */
	public static final int VIDEOGONETSDK_NETWORD_EXCEPTION = 99991;

	/**
	 * 解析服务器数据错误
	 */
	public static final int VIDEOGONETSDK_PARSE_DATA_ERROR = 99993;
	/**
	 * 服务器未知错误
	 */
	public static final int VIDEOGONETSDK_UNKNOWN_ERROR = 99996;

	/**
	 * 登录session错误、帐号在别处登录、帐号在手机登录、登录token过期
	 */
	public static final int VIDEOGONETSDK_SESSION_ERROR = 99997;

	/**
	 * 无记录
	 */
	public static final int VIDEOGONETSDK_NO_DATA = 99998;

	/**
	 * 服务器异常
	 */
	public static final int VIDEOGONETSDK_SERVER_EXCEPTION = 99999;
	/**
	 * 访问服务器错误
	 */
	public static final int VIDEOGONETSDK_NETWORK_ERROR = 99995;

	/**
	 * 用户名非法
	 */
	public static final int VIDEOGONETSDK_USERNAME_ILLEGAL = 101001;
	/**
	 * 用户名已存在
	 */
	public static final int VIDEOGONETSDK_USERNAME_USED = 101002;
	/**
	 * 密码非法
	 */
	public static final int VIDEOGONETSDK_PASSWORD_ILLEGAL = 101003;
	/**
	 * 密码全是同一个字符
	 */
	public static final int VIDEOGONETSDK_PASSWORD_SAME_CHARACTER = 101004;
	/**
	 * 两次密码不一致
	 */
	public static final int VIDEOGONETSDK_PASSWORD_UNMATCH = 101005;
	/**
	 * 手机号已被使用
	 */
	public static final int VIDEOGONETSDK_PHONENUM_USED = 101006;
	/**
	 * 手机号未被注册
	 */
	public static final int VIDEOGONETSDK_PHONENUM_NOT_REGISTER = 101007;
	/**
	 * 手机号非法
	 */
	public static final int VIDEOGONETSDK_PHONENUM_ILLEGAL = 101008;
	/**
	 * 手机号和用户名不匹配
	 */
	public static final int VIDEOGONETSDK_PHONENUM_NOT_MATCH = 101009;
	/**
	 * 获取验证码失败
	 */
	public static final int VIDEOGONETSDK_GET_VERIFYCODE_FAIL = 101010;
	/**
	 * 验证码错误
	 */
	public static final int VIDEOGONETSDK_VERIFYCODE_ERROR = 101011;
	/**
	 * 验证码过期
	 */
	public static final int VIDEOGONETSDK_VERIFYCODE_INVALID = 101012;
	/**
	 * 用户名不存在
	 */
	public static final int VIDEOGONETSDK_USERNAME_NOT_EXIST = 101013;
	/**
	 * 用户名密码错误
	 */
	public static final int VIDEOGONETSDK_PASSWORD_ERROR = 101014;
	/**
	 * 用户锁定
	 */
	public static final int VIDEOGONETSDK_USER_LOCKED = 101015;
	/**
	 * 用户冻结
	 */
	public static final int VIDEOGONETSDK_USER_FREEZED = 101016;
	/**
	 * 用户注销
	 */
	public static final int VIDEOGONETSDK_USER_CANCELED = 101017;
	/**
	 * 电话号码非法
	 */
	public static final int VIDEOGONETSDK_TELPHONE_ILLEGAL = 101018;
	/**
	 * 用户名重复注册
	 */
	public static final int VIDEOGONETSDK_USERNAME_REPEAT_REGISTER = 101019;
	/**
	 * 限定手机重复注册
	 */
	public static final int VIDEOGONETSDK_PHONE_REPEAT_REGISTER = 101020;
	/**
	 * 非法参数导致的验证异常
	 */
	public static final int VIDEOGONETSDK_VERIFY_PARAM_EXCEPTION = 101021;
	/**
	 * web端用户注册,重复设置邮箱
	 */
	public static final int VIDEOGONETSDK_WEB_SET_EMAIL_REPEAT_ERROR = 101026;
	/**
	 * 用户类型错误
	 */
	public static final int VIDEOGONETSDK_USER_TYPE_ERROR = 101027;
	/**
	 * 发短信错误次数超限
	 */
	public static final int VIDEOGONETSDK_SMS_CODE_ERROR_LIMIT = 101043;
	/*
	 * 注册过的手机账号,没有设置密码
	 */
	public static final int VIDEOGONETSDK_REGISTERED_NO_PASSWORD = 101068;
	/**
	 * 设备不存在
	 */
	public static final int VIDEOGONETSDK_DEVICE_NOTEXIST = 102000;
	/**
	 * 通道不存在
	 */
	public static final int VIDEOGONETSDK_CAMERA_NOTEXIST = 102001;
	/**
	 * 设备已经被添加
	 */
	public static final int VIDEOGONETSDK_CAMERA_HAS_ADDED = 102002;
	/**
	 * 设备不在线
	 */
	public static final int VIDEOGONETSDK_DEVICE_NOT_ONLINE = 102003;
	/**
	 * 设备异常
	 */
	public static final int VIDEOGONETSDK_DEVICE_EXCEPTION = 102004;
	/**
	 * 超时，未收到信令包
	 */
	public static final int VIDEOGONETSDK_DEVICE_SO_TIMEOUT = 102009;
	/**
	 * 设备已关联到其他用户
	 */
	public static final int VIDEOGONETSDK_DEVICE_BE_RELATED = 102011;
	/**
	 * 设备版本过低，不支持该功能
	 */
	public static final int VIDEOGONETSDK_DIVICE_VERSION_UNSUPPORT = 102020;
	/**
	 * 设备暂不支持该功能
	 */
	public static final int VIDEOGONETSDK_DIVICE_UNSUPPORT = 102030;
	/**
	 * 查询设备重复
	 */
	public static final int VIDEOGONETSDK_QUERY_CAMERA_REPEAT_ERROR = 105001;
	/**
	 * 主设备添加通道时验证码错误
	 */
	public static final int VIDEOGONETSDK_ADD_CAMERA_VERCODE_ERROR = 105002;
	/*
	 * 一键分享超出了次数限制
	 */
	public static final int VIDEOGONETSDK_WEB_DEVICE_NO_OUT_LIMIT_ERROR = 105043;
	/*
	 * web端一键配置,硬件签名为空
	 */
	public static final int VIDEOGONETSDK_WEB_HARDWARE_SIGNATURE_IS_NULL = 106001;
	/*
	 * web端一键配置,硬件签名错误
	 */
	public static final int VIDEOGONETSDK_WEB_HARDWARE_SIGNATURE_ERROR = 106002;

	/**
	 * With no message, the code defaults to 100000, the no-error value.
	 */
	public VideoGoNetSDKException()
	{
		super(VIDEOGONETSDK_NO_ERROR);
	}	
	
	/**
	 * The errorCode is taken as given and is not checked against the constants above, so any int
	 * is accepted.
	 */
	public VideoGoNetSDKException(String message, int errorCode)
	{
		super(message, errorCode);
	}

    /**
     * Adds an info string beside the message and code.
     */
    public VideoGoNetSDKException(String message, int errorCode, String info) {
        super(message, errorCode,info);
    }

    /**
     * Adds a status code after info, in fourth position, and uses a different BaseException
     * constructor from the stream exceptions' httpCode form.
     */
    public VideoGoNetSDKException(String message, int errorCode, String info, int statusCode) {
        super(message, errorCode,info ,statusCode);
    }

    /**
     * Adds an untyped data object as the fifth argument, handed on as passed.
     */
    public VideoGoNetSDKException(String message, int errorCode, String info, int statusCode,Object data) {
        super(message, errorCode,info ,statusCode,data);
    }
}
