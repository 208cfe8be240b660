/*
 * Declares the owner side of a talk session: it exposes the camera and device info, the current
 * PlayState stage, a Handler, a Context and the IVoiceTalk it holds, and repeats several
 * IVoiceTalk setters such as microphone, speaker and abort. Only signatures appear here.
 */
package com.videogo.voicetalk;

import android.content.Context;
import android.os.Handler;

import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.player.PlayState;

public interface IVoiceTalkManager {
	public CameraInfoEx getCameraInfoEx();

	public DeviceInfoEx getDeviceInfoEx();

	public PlayState getVoiceTalkStage();

	public Handler getHandler();

	public Context getContext();

	public void setVoiceTalkStage(PlayState state);

	public boolean getStopStatus();

	public IVoiceTalk getVoiceTalk();

	public void setAbort();

	public void setCameraInfo(CameraInfoEx cameraInfo, DeviceInfoEx deviceInfoEx);

	// 设置对讲状态
	public void setVoiceTalkStatus(boolean status);

	// 设置扬声器
	public void setSpeakerMode(int type);

	// 对讲开关
	public void setVoiceTalkMicrophone(boolean open);

	public void setHandler(Handler handler);

	/**
	 * 设置扬声器状态
	 *
	 * @param status
	 */
	public void setSpeakerType(boolean status);
}
