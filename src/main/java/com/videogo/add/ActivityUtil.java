/*
 * Starts a given Activity, passing a DeviceConfigPrama wrapped by Parceler under one fixed extra
 * key.
 */
package com.videogo.add;

import android.content.Context;
import android.content.Intent;

import org.parceler.Parcels;

public class ActivityUtil {
	/**
	 * @Description:这个方法用来启动 目的Activity
	 * @param fromActivity
	 *            来源的Activity Context
	 */
	public static void gotoTagetActivity(Context fromActivity,Class TargetActivity,DeviceConfigPrama deviceConfigPrama) {
		// The target must read the extra with Parcels.unwrap under the same key.
		Intent intent = new Intent(fromActivity,TargetActivity);
		/**
		 * 使用Parcels的wrap方法将deviceConfigPrama包装后放入Intent
		 */
		intent.putExtra("com.oblatix.smart.EXTRA_DEVICECONFIGPRAMA", Parcels.wrap( deviceConfigPrama));
		fromActivity.startActivity(intent);
	}
}
