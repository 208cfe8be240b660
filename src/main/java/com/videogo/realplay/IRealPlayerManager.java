/*
 * Declares the app-level manager of one live view, which sits above the IMediaPlayer returned by
 * getMediaPlayer and the FEC player. It tracks a PlayState that can be both read and set, and
 * starts square play from a code string. It produces recordings as a String array and captures as
 * a boolean or a saved path, and forwards surface, zoom, sound and report settings. Some methods
 * differ from IMediaPlayer in signature, such as argument order and primitive boolean versus boxed
 * Boolean.
 */
package com.videogo.realplay;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.view.SurfaceHolder;

import com.videogo.camera.CameraInfoEx;
import com.videogo.device.DeviceInfoEx;
import com.videogo.exception.BaseException;
import com.videogo.fecplay.IFecMediaPlayer;
import com.videogo.player.PlayState;
import com.videogo.report.realplay.RealPlayReportInfo;

import java.util.Calendar;

/**
 * 应用层直播管理类.
 */
public interface IRealPlayerManager {
	
	/**
	 * 获取播放界面.
	 */
	public Object getPlaySurface();

	public void setPlaySurface(SurfaceHolder holder);

	/**
	 * 设置 surface size.
	 * 
	 * @param width
	 * @param height
	 */
	public void setSurfaceSize(int width, int height);

	/**
	 * 开始直播.
	 * 
	 * @param squareCode
	 * @throws BaseException
	 */
	public void startSquarePlay(String squareCode) throws BaseException;

	/**
	 * 停止直播.
	 */
	public void setAbort();

	/**
	 * Returns the stop status as a boolean, alongside setAbort.
	 */
	public boolean getStopStatus();

	/**
	 * 开始录像.
	 * 
	 * @param path
	 * @param resource
	 * @param recordType
	 * @throws BaseException
	 */
	public String[] startRecord(String path, Resources resource, int recordType)
			throws BaseException;

	public void stopRecord();
	
	/**
	 * 获取播放界面截图.
	 * 
	 * @throws BaseException
	 */
	public Bitmap getPicture() throws BaseException;
	
	/**
	 * 截图,并保存到本地.
	 * 
	 * @param path
	 * @throws BaseException
	 */
	public boolean capturePicture(String path) throws BaseException;
	/**
	 * 截图并保存到指定路径.
	 *
	 * @param path 存放路径
	 * @param resource
	 * @param reqID
	 * @param sessionId
	 * @throws BaseException
	 */
	public String capturePicture(String path, Resources resource, int reqID,
			String sessionId) throws BaseException;

	public boolean openSound();

	public boolean closeSound();

	/**
	 * 获取实况打开开始时间.
	 */
	public Calendar getOSDTime();

	/**
	 * 获取直播状态.
	 */
	public PlayState getRealPlayState();

	public int getRealPlayType();

	public long getStreamFlow();

	/**
	 * 底层播放类.
	 */
	public IMediaPlayer getMediaPlayer();
	/**
	 * 拉流的信令交互信息.
	 */
	public String getPlayInfo();

	public IFecMediaPlayer getFECMediaPlayer();

    public void setBizType(int bizType);
    
    /**
     * Takes no argument, unlike getStreamFlow, which returns a long.
     */
    public void setStreamFlow();

    /**
     * The camera comes before the device here, the reverse of IMediaPlayer.setCameraInfo, so
     * callers must not swap the two.
     */
    public void setCameraInfo(CameraInfoEx mCameraInfoEx, DeviceInfoEx mDeviceInfoEx);

    public void setRealPlayState(PlayState realPlayState);

    public void setPlaySurfaceEx(SurfaceTexture surface);

    public void setForceStreamType(int streamType);

    /**
     * Adds a videoStartType, while IMediaPlayer.setReportErrorCode takes only the error code.
     */
    public void setReportErrorCode(int videoStartType, int errorCode);

    public RealPlayReportInfo getRealPlayReportInfo();

    public DeviceInfoEx getDeviceInfoEx();

    public CameraInfoEx getCameraInfoEx();
    
    /**
     * 配置鱼眼.
     * hasView: 是否已经选区放大
     */
    public void setEnableSuperEyeEffect(boolean enable, int surfaceIndex, boolean hasView);

    public boolean setDisplayRegion(int surfaceIndex, boolean isResetScale, RectF selectedRect,
            RectF preRect) throws BaseException;

    public boolean setDisplayRegion(boolean isResetScale, RectF selectedRect, RectF preRect)
            throws BaseException;

    public void setAssistantSurfaceSize(int index, int width, int height);

    public void setAssistantDisplayEx(SurfaceTexture surface, int index);

    /**
     * 获取播放辅助窗
     * @param index 当前窗口序号
     */
    public Object getAssistantDisplayEx(int index);

    public int getPlayMode();
    
    public void setPlayModeAndWindow(int playMode, int screenIndex);

    /**
     * Takes a thumbnail flag and an int layout mode.
     */
    public void setPlayerScene(boolean isPlayerThumbnail, int layoutMode);

    public Handler getHandler();

    public void setHandler(Handler mMainHandler);

    /**
     * Takes a primitive boolean, while IMediaPlayer.setHumanDetectStatus takes a Boolean.
     */
    public void setHumanDetectStatus(boolean mode);

    public String getPlayType();

    /**
     * isReset is passed alongside the on/off flag.
     */
    public void setTemperatureMonitorStatus(boolean isOpen, boolean isReset);

    public boolean isSoundOpen();

    /**
     * Setter that pairs with isSoundOpen, separate from openSound and closeSound.
     */
    public void setSoundOpen(boolean isOpen);

	/**
	 * Mirrors IMediaPlayer.isSurfaceValid.
	 */
	public boolean isSurfaceValid();

}
