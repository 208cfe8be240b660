/*
 * Wraps the outcome of a bridged call in a new React Native map and passes it to the given
 * JavaScript callback. Every map carries an integer under ErrorCode.KEY_CODE. Failure helpers add
 * a message under KEY_MSG. Success helpers with a payload put it under KEY_RET, using the put
 * method that matches the payload type. Since a React Native callback may be invoked only once, a
 * caller should use exactly one helper per callback.
 */
package com.videogo.reactnative.util;

import android.util.Log;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;

public class CallHelper
{

	/**
	 * Success with no payload: the map holds only the code 0, with no "ret" entry.
	 */
	public static void callSucceed(Callback callback)
	{
		WritableMap result = Arguments.createMap();
		result.putInt(ErrorCode.KEY_CODE, ErrorCode.CODE_SUCCESS);
		callback.invoke(result);
	}

	public static void cancel(Callback callback)
	{
		// The message is the fixed text "user cancel", so JavaScript can tell a cancel from other
		// errors by code -1 alone.
		WritableMap result = Arguments.createMap();
		result.putInt(ErrorCode.KEY_CODE, ErrorCode.CODE_CANCEL);
		result.putString(ErrorCode.KEY_MSG, "user cancel");
		callback.invoke(result);
	}

	public static void exceedLimit(String msg, Callback callback)
	{
		WritableMap result = Arguments.createMap();
		result.putInt(ErrorCode.KEY_CODE, ErrorCode.CODE_EXCEED_LIMIT);
		result.putString(ErrorCode.KEY_MSG, msg);
		callback.invoke(result);
	}

	public static void internalError(String msg, Callback callback)
	{
		WritableMap result = Arguments.createMap();
		// The literal 500 has the same value as ErrorCode.CODE_INNER_ERROR, so JavaScript sees the
		// same code either way.
		result.putInt(ErrorCode.KEY_CODE, 500);
		result.putString(ErrorCode.KEY_MSG, msg);
		callback.invoke(result);
	}

	public static void internalError(Exception e, Callback callback)
	{
		// The message is the whole stack trace rendered as text by Log.getStackTraceString, not
		// just the exception message.
		internalError(Log.getStackTraceString(e), callback);
	}

	public static void methodNotFound(String msg, Callback callback)
	{
		WritableMap result = Arguments.createMap();
		result.putInt(ErrorCode.KEY_CODE, ErrorCode.CODE_METHOD_UNDEFINED);
		result.putString(ErrorCode.KEY_MSG, msg);
		callback.invoke(result);
	}

	public static void paramsError(String msg, Callback callback)
	{
		WritableMap result = Arguments.createMap();
		result.putInt(ErrorCode.KEY_CODE, ErrorCode.CODE_PARAMETER_ERROR);
		result.putString(ErrorCode.KEY_MSG, msg);
		callback.invoke(result);
	}

	public static void permissionDenied(String msg, Callback callback)
	{
		WritableMap result = Arguments.createMap();
		result.putInt(ErrorCode.KEY_CODE, ErrorCode.CODE_PERMISSION_DENIED);
		result.putString(ErrorCode.KEY_MSG, msg);
		callback.invoke(result);
	}

	public static void userDenied(String msg, Callback callback)
	{
		WritableMap result = Arguments.createMap();
		result.putInt(ErrorCode.KEY_CODE, ErrorCode.CODE_USED_DENIED);
		result.putString(ErrorCode.KEY_MSG, msg);
		callback.invoke(result);
	}

	public static void callSucceed(String ret, Callback callback)
	{
		WritableMap result = Arguments.createMap();
		result.putInt(ErrorCode.KEY_CODE, ErrorCode.CODE_SUCCESS);
		result.putString(ErrorCode.KEY_RET, ret);
		callback.invoke(result);
	}

	public static void callSucceed(boolean ret, Callback callback)
	{
		WritableMap result = Arguments.createMap();
		result.putInt(ErrorCode.KEY_CODE, ErrorCode.CODE_SUCCESS);
		result.putBoolean(ErrorCode.KEY_RET, ret);
		callback.invoke(result);
	}

	/**
	 * The payload map is nested whole under "ret", so JavaScript reads result.ret as an object.
	 */
	public static void callSucceed(WritableMap ret, Callback callback)
	{
		WritableMap result = Arguments.createMap();
		result.putInt(ErrorCode.KEY_CODE, ErrorCode.CODE_SUCCESS);
		result.putMap(ErrorCode.KEY_RET, ret);
		callback.invoke(result);
	}

	public static void callSucceed(int ret, Callback callback)
	{
		WritableMap result = Arguments.createMap();
		result.putInt(ErrorCode.KEY_CODE, ErrorCode.CODE_SUCCESS);
		result.putInt(ErrorCode.KEY_RET, ret);
		callback.invoke(result);
	}

	/**
	 * Arrays are nested the same way, so result.ret arrives as a JavaScript array.
	 */
	public static void callSucceed(WritableArray ret, Callback callback)
	{
		WritableMap result = Arguments.createMap();
		result.putInt(ErrorCode.KEY_CODE, ErrorCode.CODE_SUCCESS);
		result.putArray(ErrorCode.KEY_RET, ret);
		callback.invoke(result);
	}
}
