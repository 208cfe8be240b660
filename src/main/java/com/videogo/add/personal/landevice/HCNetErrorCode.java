/*
 * Returns a null message for any context and error code.
 */
package com.videogo.add.personal.landevice;

import android.content.Context;

public class HCNetErrorCode {

	public static String getErrorMsg(Context context, int error_code) {
		return null;
	}

}
