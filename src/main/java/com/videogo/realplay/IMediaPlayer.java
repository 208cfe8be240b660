/*
 * Declares the contract for a low-level player of one live stream. It covers the rendering
 * surface, given as a SurfaceHolder or SurfaceTexture with extra assistant surfaces addressed by
 * index, and starting or stopping playback from the bound device and camera or from an RTSP URL.
 * It also covers recording, snapshots, sound, region zoom and report data. Operations that can
 * fail on the stream declare the checked BaseException.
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
import com.videogo.report.realplay.RealPlayReportInfo;

import java.util.Calendar;

public interface IMediaPlayer {
	/**
	 * 获取 播放界面.
	 */
	public Object getPlaySurface();

	/**
	 * 设置 播放界面.
	 * 
	 * @param holder
	 */
	public void setPlaySurface(SurfaceHolder holder);
	/**
	 * Counterpart of setPlaySurface that takes a SurfaceTexture instead of a SurfaceHolder.
	 */
	public void setPlaySurfaceEx(SurfaceTexture surface);

	/**
	 * Supplies the Android Handler that the player is given for its messages.
	 */
	public void setHandler(Handler handler);

	/**
	 * 设置 surface size.
	 * 
	 * @param width
	 * @param height
	 */
	public void setSurfaceSize(int width, int height);

	public void startPlay() throws BaseException;

	/**
	 * Overload that names the stream by an RTSP URL; the no-argument form takes no address.
	 */
	public void startPlay(String rtspUrl) throws BaseException;

	/**
	 * 流量统计信息.
	 */
	public long getStreamFlow();
	
	public void setStreamType(int streamType);

	public void stopPlay();

	/**
	 * The directory and file name are passed separately, and the int record type selects the
	 * recording kind.
	 */
	public void startRecord(String path, String fileName, Resources resource, int recordType) throws BaseException;

	public void stopRecord();
	
	/**
	 * Returns the frame as an in-memory Bitmap, while capturePicture writes to path plus fileName
	 * and reports success as a boolean.
	 */
	public Bitmap getPicture() throws BaseException;

	public boolean capturePicture(String path, String fileName, Resources resource, int reqID) throws BaseException;

	public boolean openSound();

	public boolean closeSound();

	/**
	 * Holds a trace id string, read back through getTraceId.
	 */
	public void setTraceId(String traceId);
	
	public String getTraceId();

	/**
	 * 设置实况流需绑定的设备和通道.
	 * 
	 * @param deviceInfoEx
	 * @param cameraInfoEx
	 */
	public void setCameraInfo(DeviceInfoEx deviceInfoEx, CameraInfoEx cameraInfoEx);
	
	public void setStartTime();

	/**
	 * 是否开启了声音.
	 */
	public boolean isSoundOpen();

	/**
	 * 配置智能红外功能.
	 * 
	 * @param isOpen 是否打开智能红外功能
	 */
	public void configInfraredSetting(boolean isOpen);
	
	/**
	 * 设置人形框.
	 * 
	 * @param mode
	 */
	public void setHumanDetectStatus(Boolean mode);
	/**
	 * 设置降噪.
	 * 
	 * @param limit
	 */
	public void setNoiseLimit(Boolean limit);
	/**
	 * 设置高温报警.
	 * 
	 * @param temperature
	 */
	public void setHighTemperatureAlarm(Boolean temperature);
	/**
	 * 设置画中画.
	 * 
	 * @param pip
	 */
	public void setTemperaturePip(Boolean pip);
	
	/**
	 * 停止直播.
	 */
	public void setAbort();

	/**
	 * 获取播放窗口是否已显示
	 */
	public boolean isDisplay();
	
	/**
	 * The decoded video size, which is separate from the surface size given to setSurfaceSize.
	 */
	public int getVideoWidth();
	public int getVideoHeight();

    /**
     * Takes whether the mode is supported and returns a boolean result; isHard reads the current
     * mode.
     */
    public boolean switchToHard(boolean support);

    public boolean isHard();

    public boolean isLinkV2();

    /**
	 * 选区放大.
	 * 
	 * @param isResetScale
	 * @param selectedRect 【矩形的比例】 相对于window的宽、高。
	 * @param preRect 【Zoomcontrol控件的宽、高。】
	 */
	public boolean setDisplayRegion(boolean isResetScale, RectF selectedRect, RectF preRect)
			throws BaseException;

	public void refreshPlayer();
	
	public void setReportErrorCode(int errorCode);

	public RealPlayReportInfo getRealPlayReportInfo();

	public String getDeviceID ();
	public String getPlayType();
	/**
	 * Returns the on-screen time as a Calendar.
	 */
	public Calendar getOsdTime();

	public void setIsPreRealPlay(boolean isPreRealPlay);
    public boolean isPreRealPlay();
    
    public int getRealPlayType();
    
    public void setPlayBizType(int type);
    /**
	 * 配置鱼眼.
	 * hasView: 是否已经选区放大
	 */
	public void setEnableSuperEyeEffect(boolean enable, int surfaceIndex, boolean hasView);

    /**
     * Indexed form of setDisplayRegion, whose rectangles mean the same as in the single-surface
     * form.
     */
    public boolean setDisplayRegion(int surfaceIndex, boolean isResetScale, RectF selectedRect,
            RectF preRect) throws BaseException;
    
    /**
     * Assistant surfaces use the same index as getAssistantPlaySurface and
     * setAssistantSurfaceSize.
     */
    public void setAssistantDisplayEx(SurfaceTexture surface, int surfaceIndex);

    public Object getAssistantPlaySurface(int index);
    
    public void setAssistantSurfaceSize(int screenIndex, int width, int height);

	/**
	 * 设置分屏模式，新增或减少窗口时由UI修改分屏模式
	 * @param playMode 播放模式
	 * @param screenIndex 窗口索引
	 */
	public void setPlayModeAndWindow(int playMode, int screenIndex);
	public void setSquareInfo(String encrypt, int seq, int infoType);
    
    public void setFecMediaPlayer(IFecMediaPlayer player);

	public boolean isSurfaceValid();

	/**
	 * Setter that pairs with isSoundOpen; openSound and closeSound instead return a boolean.
	 */
	public void setSoundOpen(boolean isSoundOpen);

}
