/*
 * Passes commands between the app's main process and the process named Constant.PROCESS_NAME_YSMP
 * using broadcasts limited to this package. init, called in each process, registers a receiver
 * only where it applies: the main process listens on YSMP_IPC_ACTION and the YSMP process listens
 * on YSMP_LAMP_ACTION. The static senders put an int Type extra, plus a device serial for one
 * message, and broadcast to this package. The Type value picks the action on the receiving side,
 * and unknown or missing types are ignored.
 */
package com.videogo.reactnative.miniprogram;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;

import com.videogo.cameralist.CameraGroupHelper;
import com.videogo.constant.Constant;
import com.videogo.eventbus.homepage.RefreshAllGroupEvent;
import com.videogo.music.MusicManager;
import com.videogo.util.CommonUtils;
import com.videogo.util.LocalInfo;
import com.videogo.ysmp.api.Ysmp;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class IpcHelper {
	public static final String TYPE_KEY = "Type";
	public static final int TYPE_REFRESH_HOME_PAGE = 1;
	public static final int TYPE_CLOSE_MUSIC = 2;
	public static final int TYPE_CURRENT_CLOSE_MUSIC = 3;
	public static final int TYPE_CURRENT_LOGOUT = 4;
	public static final String DEVICESERIAL_KEY = "DEVICESERIAL_KEY";
	public static String YSMP_IPC_ACTION = "com.videogo.ipc.action";
	public static String YSMP_LAMP_ACTION = "com.videogo.lamp.action";

	/**
	 * Each call registers a new receiver; the running process name decides which one, and a
	 * process that is neither registers nothing.
	 */
	public static void init(final Context context) {
		String runningProcess = CommonUtils.getRunningProcessName(context);
		boolean isMainProcess = context.getPackageName().equals(runningProcess);
		boolean isPlayProcess = Constant.PROCESS_NAME_YSMP.equals(runningProcess);
		if (isMainProcess) {
			registerAppReceiver(context.getApplicationContext(), new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// A missing Type extra reads as 0 and falls to the default case.
					int type = intent.getIntExtra(TYPE_KEY, 0);
					switch (type) {
						case TYPE_REFRESH_HOME_PAGE:
							// Reloads every group, then notifies home page subscribers in this
							// process through EventBus.
							CameraGroupHelper.INSTANCE.refreshAllGroup();
							EventBus.getDefault().post(new RefreshAllGroupEvent(false));
							break;
						default:
							break;
					}
				}
			}, new IntentFilter(YSMP_IPC_ACTION));
		}

		if (isPlayProcess) {
			registerAppReceiver(context.getApplicationContext(), new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					int type = intent.getIntExtra(TYPE_KEY, 0);
					switch (type) {
						case TYPE_CLOSE_MUSIC:
							String deviceSerial = intent.getStringExtra(DEVICESERIAL_KEY);
							// An empty or missing serial skips both the stop and the status event.
							if (!TextUtils.isEmpty(deviceSerial)){
								try {
									MusicManager.INSTANCE.stop(deviceSerial);
									JSONObject jsonObject = new JSONObject();
									// After the stop, the current mode and open state are pushed
									// to the mini-program as a musicRhythmStatus global event.
									jsonObject.put("mode", MusicManager.INSTANCE.getCurrentMode().get());
									jsonObject.put("isOpen", MusicManager.INSTANCE.isOpen().get());
									Ysmp.sendGlobalEvent("musicRhythmStatus", jsonObject.toString());
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
							break;
						case TYPE_CURRENT_CLOSE_MUSIC:
							MusicManager.INSTANCE.stopAll();
							break;
						case TYPE_CURRENT_LOGOUT:
							// On logout, clears the stored server address in this process.
							LocalInfo.getInstance().setServAddr(null);
							break;
						default:
							break;
					}
				}
			}, new IntentFilter(YSMP_LAMP_ACTION));
		}
	}

	private static void registerAppReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
		// From Android 13 on, the receiver is flagged not exported, so it gets broadcasts only
		// from this app; the senders set the package to match.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context.registerReceiver(receiver, filter);
		}
	}

	/**
	 * Handled only by the main process's receiver.
	 */
	public static void refreshHomePage(Context context) {
		Intent intent = new Intent(YSMP_IPC_ACTION);
		intent.putExtra(TYPE_KEY, TYPE_REFRESH_HOME_PAGE);
		intent.setPackage(context.getPackageName());
		context.sendBroadcast(intent);
	}

	/**
	 * Stops music for one device in the YSMP process and triggers the status event there.
	 */
	public static void closeMusicState(Context mContext, String deviceSerial) {
		Intent intent = new Intent(YSMP_LAMP_ACTION);
		intent.putExtra(TYPE_KEY, TYPE_CLOSE_MUSIC);
		intent.putExtra(DEVICESERIAL_KEY, deviceSerial);
		intent.setPackage(mContext.getPackageName());
		mContext.sendBroadcast(intent);
	}

	/**
	 * Stops all music without sending a status event.
	 */
	public static void closeMusicState(Context mContext) {
		Intent intent = new Intent(YSMP_LAMP_ACTION);
		intent.putExtra(TYPE_KEY, TYPE_CURRENT_CLOSE_MUSIC);
		intent.setPackage(mContext.getPackageName());
		mContext.sendBroadcast(intent);
	}

	/**
	 * Only clears the server address in the YSMP process.
	 */
	public static void logout(Context mContext) {
		Intent intent = new Intent(YSMP_LAMP_ACTION);
		intent.putExtra(TYPE_KEY, TYPE_CURRENT_LOGOUT);
		intent.setPackage(mContext.getPackageName());
		mContext.sendBroadcast(intent);
	}
}
