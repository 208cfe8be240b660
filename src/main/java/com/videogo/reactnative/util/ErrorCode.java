/*
 * Result codes and map keys shared with CallHelper, which builds every callback result from them.
 */
package com.videogo.reactnative.util;

public class ErrorCode
{
	public static final int CODE_SUCCESS = 0;
	public static final int CODE_CANCEL = -1;
	public static final int CODE_METHOD_UNDEFINED = 100;
	public static final int CODE_PERMISSION_DENIED = 200;
	public static final int CODE_USED_DENIED = 300;
	public static final int CODE_PARAMETER_ERROR = 400;
	public static final int CODE_INNER_ERROR = 500;
	public static final int CODE_EXCEED_LIMIT = 600;

	public static final String KEY_CODE = "code";
	public static final String KEY_MSG = "msg";
	public static final String KEY_RET = "ret";
}
