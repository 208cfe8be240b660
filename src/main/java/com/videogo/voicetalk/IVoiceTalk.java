/*
 * Declares the operations of a two-way audio session with a camera: starting, stopping and
 * aborting talk, switching talk mode, opening the microphone, and setting speaker routing and
 * volume. Callers supply camera and device info, a Handler and a trace id; only signatures are
 * given here.
 */
package com.videogo.voicetalk;

import android.os.Handler;

import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;

public interface IVoiceTalk {
	// 切换扬声器
	public void setSpeakerMode(int type);

	// 调节音量
	public void setVoiceVolume(int scale);

	// 对讲开关
	public void setVoiceTalkMicrophone(boolean open);

	// 开始对讲
	public void startVoiceTalk() throws BaseException;

	// 停止对讲
	public void stopVoiceTalk();

	// 切换喊话模式
	public void switchTalkMode(boolean mode) throws BaseException;

	// 设置综合参数
	public void setCameraInfo(CameraInfoEx cameraInfo, DeviceInfoEx deviceInfoEx);

	// 设置对讲状态
	public void setVoiceTalkStatus(boolean status);

	// 中断对讲
	public void setAbort();

	public void setHandler(Handler mainHandler);

	/**
	 * 设置扬声器状态
	 *
	 * @param status
	 */
	public void setSpeakerType(boolean status);

    public void setTraceId(String traceId);
}
